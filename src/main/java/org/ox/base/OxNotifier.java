/*
 * Receives the module's results: the init result (no action type) and each request's result
 * (with the action type of the request).
 */
package org.ox.base;

public interface OxNotifier {

    void onActionResult(OxRequestResult result);
}
