/*
 * Adds nothing and inherits the layout and accessors of ucp_mem_map_params.
 */
package org.mirerex;

public class ucp_mem_map_params_t extends ucp_mem_map_params {
}
