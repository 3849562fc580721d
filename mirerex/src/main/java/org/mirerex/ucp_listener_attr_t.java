package org.mirerex;

/**
 * {@snippet :
 * uint64_t ucp_listener_attr::field_mask;
 * struct sockaddr_storage ucp_listener_attr::sockaddr;
 * }
 */
public class ucp_listener_attr_t extends ucp_listener_attr{

}
