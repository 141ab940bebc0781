/*
 * Screen callbacks that list PushMessage items and open a single chosen one.
 */
package uz.gals.android_tv.view;

import java.util.List;

import uz.gals.android_tv.base.BaseView;
import uz.gals.android_tv.model.PushMessage;

public interface NewsView extends BaseView {
    void showNews(List<PushMessage> news);

    void openNews(PushMessage news);
}
