/*
 * Wraps the category list reply; the "status" array holds MemberList items.
 */
package belrelia.bni.internet.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberListCategoryResponse {

    @SerializedName("status")
    private ArrayList<MemberList> mmemberListArry;

    /**
     * Null unless the reply carried a "status" key.
     */
    public ArrayList<MemberList> getStatus() {
        return mmemberListArry;
    }

    public void setStatus(ArrayList<MemberList> status) {
        this.mmemberListArry = status;
    }
}
