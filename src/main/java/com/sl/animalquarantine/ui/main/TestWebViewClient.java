/*
 * A MyWebViewClient for TestWebViewActivity that adds nothing to the inherited link handling.
 */
package com.sl.animalquarantine.ui.main;

class TestWebViewClient extends MyWebViewClient {

    TestWebViewClient(TestWebViewActivity activity) {
        super(activity);
    }
}
