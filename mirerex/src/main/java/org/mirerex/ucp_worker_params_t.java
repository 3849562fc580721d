/*
 * Adds no members; it inherits ucp_worker_params' layout and accessors.
 */
package org.mirerex;

public class ucp_worker_params_t extends ucp_worker_params {
}
