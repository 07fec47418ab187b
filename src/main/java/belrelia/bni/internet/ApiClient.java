package belrelia.bni.internet;

import belrelia.bni.R;
import belrelia.bni.application_class.BniApplication;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app; its base URL is the api_base_url setting.
 */
public class ApiClient {

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        // Built on first use and then kept; BniApplication.onCreate must have run first. Retrofit
        // rejects a base URL that does not end in "/".
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BniApplication.getInstance().getString(R.string.api_base_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
