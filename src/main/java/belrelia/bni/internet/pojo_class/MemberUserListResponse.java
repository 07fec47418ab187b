/*
 * Wraps the member list reply for one category; Gson fills it from the "status" key.
 */
package belrelia.bni.internet.pojo_class;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MemberUserListResponse {

    @SerializedName("status")
    private ArrayList<MemberUserList> mmemberUserListArry;

    /**
     * Null when that key was missing from the reply.
     */
    public ArrayList<MemberUserList> getStatus() {
        return mmemberUserListArry;
    }

    public void setStatus(ArrayList<MemberUserList> status) {
        this.mmemberUserListArry = status;
    }
}
