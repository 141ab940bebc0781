/*
 * Holder for one screenshot cell that pairs an image view with a progress bar. Both are found
 * once, at construction, and exposed through getters for binding code.
 */
package uz.gals.mobile.adapters.viewHolders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import uz.gals.mobile.R;

public class ScreenShotsViewHolder extends RecyclerView.ViewHolder {

    private ImageView imageView;
    private ProgressBar progressBar;

    public ScreenShotsViewHolder(View view) {
        super(view);
        // findViewById returns null if the layout lacks either id, and the getters then return
        // null.
        imageView = view.findViewById(R.id.screenshot);
        progressBar = view.findViewById(R.id.progress_bar);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
