/*
 * Loads advertisements from the Firebase Realtime Database root and pushes them to a bound view.
 * loadAds registers a value listener on the root. Each snapshot rebuilds the ad list from the
 * "ads" child and hands it to the view, which then hides progress. unbind clears the view and
 * removes the listener, so no further snapshots are delivered.
 */
package uz.gals.android_tv.controller;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import uz.gals.android_tv.model.Advertisement;
import uz.gals.android_tv.view.AdsView;

public class AdsController implements IAdsController {

    /**
     * One list is reused for every snapshot. It is cleared and refilled on each change, so the
     * view receives the same list object each time.
     */
    private List<Advertisement> adList = new ArrayList<>();
    private DatabaseReference firebaseReference;
    private ValueEventListener listener;
    private AdsView view;

    public AdsController() {
        firebaseReference = FirebaseDatabase.getInstance().getReference();
    }

    @Override
    public void loadAds() {
        if (view != null)
            view.showProgress();
        // With no bound view, no listener is registered. A value listener fires with the current
        // data and again on every later change, until the next load or unbind removes it.
        if (view != null) {
            if (listener != null) firebaseReference.removeEventListener(listener);
            firebaseReference.addValueEventListener(listener = new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    adList.clear();
                    DataSnapshot dataSnapshotAds = dataSnapshot.child("ads");
                    for (DataSnapshot adSnapshot : dataSnapshotAds.getChildren()) {
                        Advertisement advertisement = new Advertisement();
                        // An entry missing either key is still added, as a blank Advertisement
                        // with no id, image or redirect address set.
                        if (adSnapshot.hasChild("banner_url") && adSnapshot.hasChild("forward_url")) {
                            advertisement.setId(adSnapshot.hashCode());
                            // Each value is turned into text with toString, so numbers or other
                            // types stored under these keys are accepted. A key whose value is
                            // null would throw here.
                            advertisement.setImage(adSnapshot.child("banner_url").getValue().toString());
                            advertisement.setRedirect_url(adSnapshot.child("forward_url").getValue().toString());
                        }
                        adList.add(advertisement);
                    }

                    if (view != null) {
                        view.showAds(adList);
                        view.hideProgress();
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Firebase calls this when the read is cancelled, for example when permission
                    // is denied. That case is shown to the user as no connection.
                    if (view != null)
                        view.showNoConnection();
                }
            });
        }
    }

    @Override
    public void bind(AdsView view) {
        this.view = view;
    }

    @Override
    public void unbind() {
        view = null;
        if (listener != null) firebaseReference.removeEventListener(listener);
    }
}
