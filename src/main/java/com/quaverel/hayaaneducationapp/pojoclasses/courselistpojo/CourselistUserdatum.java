/*
 * Describes one course as decoded from JSON: fifteen text fields, covering ids, names and
 * descriptions with Somali variants, an image reference, progress and status, creation and update
 * stamps and a type pair, plus a list of Lesson items. Gson fills it through the no-args
 * constructor, and Courselist holds these entries in its userdata list. As a Parcelable it is
 * written field by field in writeToParcel and read back by the protected Parcel constructor
 * through CREATOR; both walk the same sixteen values in the same order, the fifteen strings with
 * writeValue and then the lesson list with writeList. Each setter and its with* twin write the
 * same field, and with* returns this.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.courselistpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourselistUserdatum implements Serializable, Parcelable {

    @SerializedName("cource_id")
    @Expose
    private String courceId;
    @SerializedName("cource_name")
    @Expose
    private String courceName;
    @SerializedName("cource_name_somali")
    @Expose
    private String courceNameSomali;
    @SerializedName("cource_description")
    @Expose
    private String courceDescription;
    @SerializedName("cource_description_somali")
    @Expose
    private String courceDescriptionSomali;
    @SerializedName("instructor_id")
    @Expose
    private String instructorId;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    /**
     * Unlike its neighbours this key is camelCase, and it is matched exactly as written.
     */
    @SerializedName("subcategoryID")
    @Expose
    private String subcategoryID;
    @SerializedName("cource_image")
    @Expose
    private String courceImage;
    /**
     * Kept as the reply's string; nothing here parses it or bounds its range.
     */
    @SerializedName("progress_status")
    @Expose
    private String progressStatus;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * created_at and updated_at stay raw strings; no date parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("type_id")
    @Expose
    private String typeId;
    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons = new ArrayList<Lesson>();
    /**
     * Fixed so Java serialization of this class keeps matching across rebuilds.
     */
    private final static long serialVersionUID = 4293743595948461695L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CourselistUserdatum() {
    }

    protected CourselistUserdatum(Parcel in) {
        // Each readValue here must line up with the writeValue at the same position in
        // writeToParcel; reading one out of place puts a value into the wrong field or fails the
        // String cast.
        this.courceId = ((String) in.readValue((String.class.getClassLoader())));
        this.courceName = ((String) in.readValue((String.class.getClassLoader())));
        this.courceNameSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.courceDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.courceDescriptionSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.instructorId = ((String) in.readValue((String.class.getClassLoader())));
        this.categoryId = ((String) in.readValue((String.class.getClassLoader())));
        this.subcategoryID = ((String) in.readValue((String.class.getClassLoader())));
        this.courceImage = ((String) in.readValue((String.class.getClassLoader())));
        this.progressStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.typeId = ((String) in.readValue((String.class.getClassLoader())));
        // Read last because it is written last; Lesson's class loader lets Parcel rebuild each
        // element.
        in.readList(this.lessons, (Lesson.class.getClassLoader()));
    }

    /**
     * 
     * @return
     *     The courceId
     */
    public String getCourceId() {
        return courceId;
    }

    /**
     * 
     * @param courceId
     *     The cource_id
     */
    public void setCourceId(String courceId) {
        this.courceId = courceId;
    }

    /**
     * Like every with* method here, this returns the same object, so a course can be built in one
     * chained expression.
     */
    public CourselistUserdatum withCourceId(String courceId) {
        this.courceId = courceId;
        return this;
    }

    /**
     * 
     * @return
     *     The courceName
     */
    public String getCourceName() {
        return courceName;
    }

    /**
     * 
     * @param courceName
     *     The cource_name
     */
    public void setCourceName(String courceName) {
        this.courceName = courceName;
    }

    public CourselistUserdatum withCourceName(String courceName) {
        this.courceName = courceName;
        return this;
    }

    /**
     * 
     * @return
     *     The courceNameSomali
     */
    public String getCourceNameSomali() {
        return courceNameSomali;
    }

    /**
     * 
     * @param courceNameSomali
     *     The cource_name_somali
     */
    public void setCourceNameSomali(String courceNameSomali) {
        this.courceNameSomali = courceNameSomali;
    }

    public CourselistUserdatum withCourceNameSomali(String courceNameSomali) {
        this.courceNameSomali = courceNameSomali;
        return this;
    }

    /**
     * 
     * @return
     *     The courceDescription
     */
    public String getCourceDescription() {
        return courceDescription;
    }

    /**
     * 
     * @param courceDescription
     *     The cource_description
     */
    public void setCourceDescription(String courceDescription) {
        this.courceDescription = courceDescription;
    }

    public CourselistUserdatum withCourceDescription(String courceDescription) {
        this.courceDescription = courceDescription;
        return this;
    }

    /**
     * 
     * @return
     *     The courceDescriptionSomali
     */
    public String getCourceDescriptionSomali() {
        return courceDescriptionSomali;
    }

    /**
     * 
     * @param courceDescriptionSomali
     *     The cource_description_somali
     */
    public void setCourceDescriptionSomali(String courceDescriptionSomali) {
        this.courceDescriptionSomali = courceDescriptionSomali;
    }

    public CourselistUserdatum withCourceDescriptionSomali(String courceDescriptionSomali) {
        this.courceDescriptionSomali = courceDescriptionSomali;
        return this;
    }

    /**
     * 
     * @return
     *     The instructorId
     */
    public String getInstructorId() {
        return instructorId;
    }

    /**
     * 
     * @param instructorId
     *     The instructor_id
     */
    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public CourselistUserdatum withInstructorId(String instructorId) {
        this.instructorId = instructorId;
        return this;
    }

    /**
     * 
     * @return
     *     The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * 
     * @param categoryId
     *     The category_id
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public CourselistUserdatum withCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    /**
     * 
     * @return
     *     The subcategoryID
     */
    public String getSubcategoryID() {
        return subcategoryID;
    }

    /**
     * 
     * @param subcategoryID
     *     The subcategoryID
     */
    public void setSubcategoryID(String subcategoryID) {
        this.subcategoryID = subcategoryID;
    }

    public CourselistUserdatum withSubcategoryID(String subcategoryID) {
        this.subcategoryID = subcategoryID;
        return this;
    }

    /**
     * 
     * @return
     *     The courceImage
     */
    public String getCourceImage() {
        return courceImage;
    }

    /**
     * 
     * @param courceImage
     *     The cource_image
     */
    public void setCourceImage(String courceImage) {
        this.courceImage = courceImage;
    }

    public CourselistUserdatum withCourceImage(String courceImage) {
        this.courceImage = courceImage;
        return this;
    }

    /**
     * 
     * @return
     *     The progressStatus
     */
    public String getProgressStatus() {
        return progressStatus;
    }

    /**
     * 
     * @param progressStatus
     *     The progress_status
     */
    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public CourselistUserdatum withProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
        return this;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public CourselistUserdatum withStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public CourselistUserdatum withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    /**
     * 
     * @return
     *     The updatedAt
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * 
     * @param updatedAt
     *     The updated_at
     */
    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public CourselistUserdatum withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * 
     * @return
     *     The type
     */
    public String getType() {
        return type;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setType(String type) {
        this.type = type;
    }

    public CourselistUserdatum withType(String type) {
        this.type = type;
        return this;
    }

    /**
     * 
     * @return
     *     The typeId
     */
    public String getTypeId() {
        return typeId;
    }

    /**
     * 
     * @param typeId
     *     The type_id
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public CourselistUserdatum withTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    /**
     * 
     * @return
     *     The lessons
     */
    public List<Lesson> getLessons() {
        // Returns the stored list itself, not a copy, so edits through it change this course.
        return lessons;
    }

    /**
     * 
     * @param lessons
     *     The lessons
     */
    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public CourselistUserdatum withLessons(List<Lesson> lessons) {
        this.lessons = lessons;
        return this;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order below is the Parcel format: adding, removing or moving a field means
        // making the same change in the Parcel constructor.
        dest.writeValue(courceId);
        dest.writeValue(courceName);
        dest.writeValue(courceNameSomali);
        dest.writeValue(courceDescription);
        dest.writeValue(courceDescriptionSomali);
        dest.writeValue(instructorId);
        dest.writeValue(categoryId);
        dest.writeValue(subcategoryID);
        dest.writeValue(courceImage);
        dest.writeValue(progressStatus);
        dest.writeValue(status);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(type);
        dest.writeValue(typeId);
        // writeList passes each Lesson to Parcel.writeValue, so each element must be a type Parcel
        // can write.
        dest.writeList(lessons);
    }

    @Override
    public int describeContents() {
        // Zero: no special contents such as file descriptors are flagged.
        return 0;
    }

    /**
     * Parcel uses this, including while Courselist's readList rebuilds its entries, to recreate
     * instances; newArray supplies typed arrays of the requested size.
     */
    public static final Creator<CourselistUserdatum> CREATOR = new Creator<CourselistUserdatum>() {


        @Override
        public CourselistUserdatum createFromParcel(Parcel in) {
            return new CourselistUserdatum(in);
        }

        @Override
        public CourselistUserdatum[] newArray(int size) {
            return new CourselistUserdatum[size];
        }

    };
}
