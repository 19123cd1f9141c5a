/*
 * Requests one page of a sort's list from the saved API address and publishes the parsed Movie, or
 * null on failure, to listResult.
 */
package com.lorretec;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.tvbox.osc.bean.Movie;
import com.github.tvbox.osc.bean.MovieSort;
import com.google.gson.Gson;

public class GridViewModel extends ViewModel {
    /** Each page asked for, or null when the request failed. */
    public final MutableLiveData<Movie> listResult = new MutableLiveData<>();

    public void loadPage(MovieSort.SortData sortData, int page) {
        // Example: sort id 5 and page 2 append ?ac=list&t=5&pg=2 to the saved api_url; if nothing
        // is saved, only the query is left.
        String url = Prefs.getString("api_url", "") + "?ac=list&t=" + sortData.id + "&pg=" + page;
        new HttpRequest(url).execute(new HttpRequest.Callback() {
            @Override
            public void onSuccess(HttpResponse response) {
                // setValue works here because HttpRequest delivers its callbacks on the main
                // thread.
                listResult.setValue(new Gson().fromJson((String) response.body, Movie.class));
            }

            @Override
            public void onError(HttpResponse response) {
                listResult.setValue(null);
            }
        });
    }
}
