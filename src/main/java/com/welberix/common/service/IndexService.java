/*
 * Declares no methods, so it defines no requests.
 */
package com.welberix.common.service;

public interface IndexService {

}
