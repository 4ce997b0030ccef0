// Stand-in for recyclerview-animators' LandingAnimator (jp.wasabeef.recyclerview.animators), which is
// not served here: the RecyclerView's default item animations.
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class LandingAnimator extends DefaultItemAnimator {
}
