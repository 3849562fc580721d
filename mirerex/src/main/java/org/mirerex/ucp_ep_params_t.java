/*
 * Empty subclass that gives the ucp_ep_params layout and accessors a second name.
 */
package org.mirerex;

public class ucp_ep_params_t extends ucp_ep_params {
}
