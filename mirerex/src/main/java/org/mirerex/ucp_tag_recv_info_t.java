/*
 * Empty class with no members; it only declares the type name.
 */
package org.mirerex;

public class ucp_tag_recv_info_t {
}
