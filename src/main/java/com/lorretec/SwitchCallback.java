package com.lorretec;

import com.github.tvbox.osc.bean.MoreSourceBean;
import com.github.tvbox.osc.ui.activity.HomeActivity;

/** The line chosen becomes the catalogue (api_url) and the home screen reloads its tabs. */
public final class SwitchCallback implements SelectListener {
    public final SourceSwitchDialog owner;

    public SwitchCallback(SourceSwitchDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position, Object item) {
        Prefs.putString("api_url", ((MoreSourceBean) item).url);
        ((HomeActivity) owner.activity).loadSorts();
    }

    @Override
    public String getDisplay(Object item) {
        return ((MoreSourceBean) item).name;
    }
}
