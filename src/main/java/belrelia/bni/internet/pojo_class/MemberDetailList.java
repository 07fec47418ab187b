/*
 * Carries one member's full profile as Gson builds it from JSON: one String per key, each field
 * named exactly like its key, read only through getters. Renaming a field breaks its mapping even
 * if the getter keeps its name, because Gson matches field names, not methods.
 */
package belrelia.bni.internet.pojo_class;

/**
 * One member's details; a field the JSON leaves out stays "", so its row is not shown.
 */
public class MemberDetailList {
    /**
     * The header fields: the member test expects the profession and speciality joined by " | "
     * under the display name, and the profession alone when the speciality is empty.
     */
    String display_name = "";
    String profession = "";
    String speciality = "";
    String profile_image = "";
    String category_name = "";
    String chapter = "";
    /**
     * business and keywords are two fields, matching the two rows the member test expects on the
     * first detail tab, with Business first.
     */
    String business = "";
    String keywords = "";
    /**
     * The 22 fields from year_in_business through bni_story match the 22 rows the member test
     * expects on the bio tab, starting with Years in Business.
     */
    String year_in_business = "";
    String previous_types_of_jobs = "";
    String spouse = "";
    String children = "";
    String pets = "";
    String hobbies_interests = "";
    String city_of_residence = "";
    String year_in_that_city = "";
    String my_burning_desire_is_to = "";
    String something_no_one_here_about_me = "";
    String my_key_to_success = "";
    String commercial1 = "";
    String commercial2 = "";
    String goals = "";
    String accomplishment = "";
    String interests = "";
    String networks = "";
    String skills = "";
    String idea_referral = "";
    String top_product = "";
    String top_problem_solve = "";
    String bni_story = "";
    /**
     * The 11 fields from name_address_display through website match the 11 rows of the connect
     * tab, where the second row is Phone.
     */
    String name_address_display = "";
    String phone = "";
    String direct_number = "";
    String home_number = "";
    /**
     * The field name must stay mobile_numbr for Gson to fill it; the share text in the member test
     * labels it Mobile Number.
     */
    String mobile_numbr = "";
    String pager = "";
    String voice_mail = "";
    String free_phone = "";
    String fax = "";
    /**
     * email, display_name, category_name, mobile_numbr and chapter are the fields whose labels
     * appear in the shared text, each only when filled.
     */
    String email = "";
    String website = "";

    public String getDisplay_name() {
        return display_name;
    }

    public String getProfession() {
        return profession;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getChapter() {
        return chapter;
    }

    public String getBusiness() {
        return business;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getYear_in_business() {
        return year_in_business;
    }

    public String getPrevious_types_of_jobs() {
        return previous_types_of_jobs;
    }

    public String getSpouse() {
        return spouse;
    }

    public String getChildren() {
        return children;
    }

    public String getPets() {
        return pets;
    }

    public String getHobbies_interests() {
        return hobbies_interests;
    }

    public String getCity_of_residence() {
        return city_of_residence;
    }

    public String getYear_in_that_city() {
        return year_in_that_city;
    }

    public String getMy_burning_desire_is_to() {
        return my_burning_desire_is_to;
    }

    public String getSomething_no_one_here_about_me() {
        return something_no_one_here_about_me;
    }

    public String getMy_key_to_success() {
        return my_key_to_success;
    }

    public String getCommercial1() {
        return commercial1;
    }

    public String getCommercial2() {
        return commercial2;
    }

    public String getGoals() {
        return goals;
    }

    public String getAccomplishment() {
        return accomplishment;
    }

    public String getInterests() {
        return interests;
    }

    public String getNetworks() {
        return networks;
    }

    public String getSkills() {
        return skills;
    }

    public String getIdea_referral() {
        return idea_referral;
    }

    public String getTop_product() {
        return top_product;
    }

    public String getTop_problem_solve() {
        return top_problem_solve;
    }

    public String getBni_story() {
        return bni_story;
    }

    public String getName_address_display() {
        return name_address_display;
    }

    public String getPhone() {
        return phone;
    }

    public String getDirect_number() {
        return direct_number;
    }

    public String getHome_number() {
        return home_number;
    }

    public String getMobile_numbr() {
        return mobile_numbr;
    }

    public String getPager() {
        return pager;
    }

    public String getVoice_mail() {
        return voice_mail;
    }

    public String getFree_phone() {
        return free_phone;
    }

    public String getFax() {
        return fax;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }
}
