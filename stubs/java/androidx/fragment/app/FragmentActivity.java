// Stand-in for androidx.fragment.app.FragmentActivity, only so that utilcode's ActivityUtils, which names it, can be
// loaded: this build uses the support library (androidx is left out), so no screen of the app is one of these.
package androidx.fragment.app;

public class FragmentActivity extends android.app.Activity {
}
