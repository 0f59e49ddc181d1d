package zip.gpt.ai.chat.ui.welcome;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.message.ChatClickListener;

import app.ui.binding.HeaderBinding;

import androidx.viewbinding.ViewBindings;

public final class OnboardingActivity extends AppCompatActivity {

    public HeaderBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; setContentView attaches it below.
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // missingId always holds the ID being checked. When a lookup fails, the exception below
        // names the first required view that was absent.
        int missingId = 2131362003;
        TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131362003);
        if (titleView != null) {
            missingId = 2131362323;
            if (ViewBindings.findChildViewById(view, 2131362323) != null) {
                missingId = 2131362792;
                if (ViewBindings.findChildViewById(view, 2131362792) != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    binding = new HeaderBinding(root, titleView);
                    setContentView(root);
                    // This local refers to the same object as the field it shadows.
                    HeaderBinding binding = this.binding;
                    binding.titleView.setOnClickListener(new ChatClickListener(this, 1));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
