/*
 * Holds one member row as three strings, a user type, a user value and a status, each read and
 * replaced through its own getter and setter.
 */
package belrelia.bni.fragment_list.member.pojo_class;

public class MemberAdapterList {
    String memberUserType="";
    String status="";
    String memberUserValue="";
    /**
     * Arguments come as type, value, status, which differs from the field order, so callers must
     * pass the status last.
     */
    public MemberAdapterList(String memberUserType,String memberUserValue,String status){
        this.memberUserType=memberUserType;
        this.memberUserValue=memberUserValue;
        this.status=status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMemberUserValue() {
        return memberUserValue;
    }

    public void setMemberUserValue(String memberUserValue) {
        this.memberUserValue = memberUserValue;
    }
    public String getMemberUserType() {
        return memberUserType;
    }
    public void setMemberUserType(String memberUserType) {
        this.memberUserType = memberUserType;
    }

}
