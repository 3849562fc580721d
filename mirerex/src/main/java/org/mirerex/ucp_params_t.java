/*
 * Alias type that inherits every static layout member and accessor of ucp_params.
 */
package org.mirerex;

public class ucp_params_t extends org.mirerex.ucp_params {
}
