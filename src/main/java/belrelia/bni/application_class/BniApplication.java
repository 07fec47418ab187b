package belrelia.bni.application_class;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import belrelia.bni.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Holds what every screen shares: the image loader set-up, the SVG icons and the date texts.
 */
public class BniApplication extends Application {

    /**
     * Set in onCreate; getInstance returns null until the Application has been created.
     */
    private static BniApplication instance;

    public static synchronized BniApplication getInstance() {
        return instance;
    }

    /**
     * Size of the bottom tab bar icons, in dp.
     */
    public int bottomImageSize = 24;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Every list calls displayImage, which throws until the loader is set up.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /**
     * Draws the raw SVG into the image view at width by height dp; "home_bottom_select" tints it
     * in the selected colour, any other status in the plain one.
     */
    public void addPhotoSvgImage(ImageView imageView, int width, int height, int rawId, String status) {
        float density = getResources().getDisplayMetrics().density;
        // Dp to pixels, rounded: 24 dp at density 2.0 is 48 px, at 1.5 it is 36 px.
        int widthPixels = Math.round(width * density), heightPixels = Math.round(height * density);
        try {
            SVG svg = SVG.getFromResource(getResources(), rawId);
            Bitmap bitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888);
            svg.renderToCanvas(new Canvas(bitmap), new RectF(0, 0, widthPixels, heightPixels));
            imageView.setImageBitmap(bitmap);
        } catch (SVGParseException e) {
            // A resource that does not parse leaves the view's picture and colour filter as they
            // were.
            return;
        }
        // status must not be null; the match ignores case, so "HOME_BOTTOM_SELECT" also selects.
        int colour = status.equalsIgnoreCase("home_bottom_select") ? R.color.icon_selected : R.color.icon_plain;
        imageView.setColorFilter(ContextCompat.getColor(this, colour));
    }

    /*
     * The API sends dates as yyyy-MM-dd; a text that does not parse comes back as given.
     */
    private String convertDate(String date, String pattern) {
        try {
            // A new formatter on each call, as SimpleDateFormat keeps state while it parses. parse
            // reads only the leading date, so "2017-05-12 10:00" still gives 12 May. Names follow
            // the device locale.
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
            return new SimpleDateFormat(pattern, Locale.getDefault()).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    // 2017-05-12 -> 12 May 2017
    public String convertInvitation(String date) {
        return convertDate(date, "dd MMM yyyy");
    }

    // 2017-05-12 -> May
    public String convertToMonthName(String date) {
        return convertDate(date, "MMMM");
    }

    // 2017-05-12 -> Friday
    public String dayName(String date) {
        return convertDate(date, "EEEE");
    }

    // 2017-05-12 -> 12
    public String dateName(String date) {
        return convertDate(date, "dd");
    }
}
