/*
 * Loads news items from the root of a Firebase Realtime Database and pushes them to a bound
 * NewsView. bind must come before loadNews, which does nothing without a view. loadNews registers
 * a value listener that rebuilds the shared news list from the "news" child on each change,
 * reverses it and hands it to the view. unbind drops the view and detaches the last listener.
 */
package uz.gals.android_tv.controller;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;

import javax.inject.Inject;

import uz.gals.android_tv.database.IDatabaseHelper;
import uz.gals.android_tv.model.PushMessage;
import uz.gals.android_tv.view.NewsView;

public class NewsController implements INewsController {

    /**
     * Every onDataChange clears and refills this same list, so the view receives the same
     * ArrayList object each time.
     */
    private ArrayList<PushMessage> news = new ArrayList<>();
    private NewsView view;
    private DatabaseReference firebaseDatabase = FirebaseDatabase.getInstance().getReference();
    /**
     * The one listener currently attached, kept so that a later load or unbind can remove it.
     */
    private ValueEventListener listener;

    @Inject
    public NewsController(IDatabaseHelper databaseHelper) {
    }

    @Override
    public void loadNews() {
        if (view != null) view.showProgress();

        if (view != null) {
            // This listener fires on every later change under the root, not just once, so the list
            // is rebuilt each time. It replaces the previous load's listener until unbind.
            if (listener != null) firebaseDatabase.removeEventListener(listener);
            firebaseDatabase.addValueEventListener(listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    news.clear();
                    for (DataSnapshot child : dataSnapshot.child("news").getChildren()) {
                        PushMessage pm = new PushMessage();

                        // A child needs title, image and description to be filled in, and mediaId
                        // is read only when all four are present. Any other child is still added,
                        // as a PushMessage with no fields set.
                        if (child.hasChild("mediaId") && child.hasChild("title") && child.hasChild("image") && child.hasChild("description")) {
                            pm.setMediaId(child.child("mediaId").getValue().toString());
                            pm.setTitle(child.child("title").getValue().toString());
                            pm.setPoster(child.child("image").getValue().toString());
                            pm.setMessage(child.child("description").getValue().toString());
                        } else if (child.hasChild("title") && child.hasChild("image") && child.hasChild("description")) {
                            pm.setMessage(child.child("description").getValue().toString());
                            pm.setTitle(child.child("title").getValue().toString());
                            pm.setPoster(child.child("image").getValue().toString());
                        }
                        news.add(pm);
                    }

                    // Flips the snapshot's child order, so children a, b, c are shown as c, b, a.
                    Collections.reverse(news);
                    if (view != null) {
                        view.showNews(news);
                        view.hideProgress();
                    }

                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Every cancelled read is reported as no connection, whatever the
                    // DatabaseError holds.
                    if (view != null) view.showNoConnection();
                }
            });
            if (view != null) view.hideProgress();
        }
    }

    @Override
    public void bind(NewsView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
        // Detaching here stops later database changes from rebuilding the list.
        if (listener != null) firebaseDatabase.removeEventListener(listener);
    }
}
