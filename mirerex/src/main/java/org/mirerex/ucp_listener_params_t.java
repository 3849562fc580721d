/*
 * Adds nothing and inherits every static layout and accessor from ucp_listener_params.
 */
package org.mirerex;

public class ucp_listener_params_t extends ucp_listener_params {
}
