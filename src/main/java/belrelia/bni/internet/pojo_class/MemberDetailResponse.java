/*
 * Wraps the member detail reply; Gson reads the JSON "status" array into the list.
 */
package belrelia.bni.internet.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberDetailResponse {

    @SerializedName("status")
    private ArrayList<MemberDetailList> mmemberDetailListArry;

    /**
     * Stays null if "status" was absent from the reply.
     */
    public ArrayList<MemberDetailList> getStatus() {
        return mmemberDetailListArry;
    }

    public void setStatus(ArrayList<MemberDetailList> status) {
        this.mmemberDetailListArry = status;
    }
}
