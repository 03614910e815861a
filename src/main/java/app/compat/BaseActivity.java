package app.compat;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: an AppCompat activity. ThemedActivity builds theming and insets on it, and
 * MediaUtils.findActivity looks for it in a view's context chain.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
