/*
 * Inflates the onboarding layout, checks its three required children in turn and, when all are
 * present, shows it and attaches a click listener to the start button. missingId is advanced
 * before each check, so when one fails the thrown exception names exactly the child that was not
 * found.
 */
package zip.gpt.ai.chat.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.message.ChatClickListener;

import app.ui.binding.HeaderBinding;

import zip.gpt.ai.chat.R;

import androidx.viewbinding.ViewBindings;

public final class OnboardingActivity extends AppCompatActivity {

    public HeaderBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        int missingId = R.id.btn_start;
        // The start button is kept as the binding's title view; the other two children are only
        // checked for presence.
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_start);
        if (titleView != null) {
            missingId = R.id.iv_onboarding;
            if (ViewBindings.findChildViewById(view, R.id.iv_onboarding) != null) {
                missingId = R.id.tv_onboarding_title;
                if (ViewBindings.findChildViewById(view, R.id.tv_onboarding_title) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new HeaderBinding(root, titleView);
                    // The binding and content view are set only after every check passes;
                    // otherwise the method ends by throwing.
                    setContentView(root);
                    // The 1 is passed to ChatClickListener as is, alongside this activity.
                    binding.titleView.setOnClickListener(new ChatClickListener(this, 1));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
