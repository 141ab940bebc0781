/*
 * Draws the text part of the about page for an AppInfo item. onCreateViewHolder inflates the
 * about_details layout and remembers the parent's context. The view holder fills the fixed version
 * labels once, and onBindViewHolder shows the app block for info type 1 or the company block
 * otherwise. It then attaches two buttons that open web pages through that stored context.
 */
package uz.gals.tvbox.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import uz.gals.android_tv.model.AppInfo;
import uz.gals.tvbox.R;

public class AboutPresenter extends Presenter {
    /**
     * Set from the most recent onCreateViewHolder call and used by the button listeners to start
     * the view intent.
     */
    Context context;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.about_details, parent, false);

        return new AboutViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object o) {

        // Items must be AppInfo; any other object makes this cast throw ClassCastException.
        AppInfo app= (AppInfo) o;

        if (app.getInfoType() == 1) {
            ((AboutViewHolder) viewHolder).about_app.setVisibility(View.VISIBLE);
            ((AboutViewHolder) viewHolder).about_comp.setVisibility(View.GONE);
        } else {
            ((AboutViewHolder) viewHolder).about_app.setVisibility(View.GONE);
            ((AboutViewHolder) viewHolder).about_comp.setVisibility(View.VISIBLE);
        }

        ((AboutViewHolder) viewHolder).link_gals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.company.example";
                // Any app registered for ACTION_VIEW on the http URI, usually a browser, handles
                // the page.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);

            }
        });

        ((AboutViewHolder) viewHolder).link_dev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://developer.example/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                context.startActivity(i);
            }
        });

    }

    /**
     * Nothing is released here; the click listeners stay attached until the next bind replaces
     * them.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    class AboutViewHolder extends Presenter.ViewHolder {

        TextView app_ver;
        TextView build_ver;
        RelativeLayout about_comp;
        RelativeLayout about_app;
        Button link_gals;
        Button link_dev;

        AboutViewHolder(View view) {
            super(view);

            about_comp = view.findViewById(R.id.about_comp);
            about_app = view.findViewById(R.id.about_app);

            link_gals = view.findViewById(R.id.link_gals);
            link_dev = view.findViewById(R.id.link_dev);

            app_ver = view.findViewById(R.id.app_ver);
            build_ver = view.findViewById(R.id.build_ver);

            // Version labels are set once when the holder is created, not on each bind, since they
            // do not depend on the item.
            app_ver.setText(String.format("App version: %s", "1.47"));
            build_ver.setText(String.format("Build version: %s", String.valueOf(47)));
        }
    }
}
