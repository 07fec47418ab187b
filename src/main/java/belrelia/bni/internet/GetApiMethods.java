/*
 * Declares the app's read-only JSON endpoints for Retrofit, which builds an implementation in
 * which each method returns a Call that sends one GET when executed or enqueued. The arguments go
 * out as query parameters, and the body is turned into the matching response type from pojo_class.
 */
package belrelia.bni.internet;

import belrelia.bni.internet.pojo_class.GalleryListResponse;
import belrelia.bni.internet.pojo_class.MemberDetailResponse;
import belrelia.bni.internet.pojo_class.MemberListCategoryResponse;
import belrelia.bni.internet.pojo_class.MemberUserListResponse;
import belrelia.bni.internet.pojo_class.NewsListResponse;
import belrelia.bni.internet.pojo_class.SpeakerListResponse;
import belrelia.bni.internet.pojo_class.TrainingListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Each path starts with a slash, so Retrofit resolves it from the base URL's host root and drops
 * any path in the base URL.
 */
public interface GetApiMethods {

    /*GallerList*/
    @GET("/json/gallery.php")
    public Call<GalleryListResponse> getGalleryList(@Query("start") String start, @Query("end") String end);

    /*SpeakerList*/
    @GET("/json/speakers.php")
    public Call<SpeakerListResponse> getSpeakerList(@Query("start") String start, @Query("end") String end);

    /*MemberUserList*/
    @GET("/json/member_list.php")
    public Call<MemberUserListResponse> getMemberUserList(@Query("category_id") String category_id);

    /*MemberDetailList*/
    @GET("/json/member_details.php")
    public Call<MemberDetailResponse> getMemberDetailList(@Query("user_id") String user_id);

    /*Membre Catoger List*/
    @GET("/json/category_list.php")
    public Call<MemberListCategoryResponse> getMemberCategoryList();

    /*TraingList*/
    @GET("/json/training_list.php")
    public Call<TrainingListResponse> getTrainingList();

    /**
     * Pages news by start and end like the gallery and speaker calls; a null argument leaves that
     * parameter out of the URL.
     */
    @GET("/json/news.php")
    public Call<NewsListResponse> getNewsList(@Query("start") String start, @Query("end") String end);
}
