/*
 * Models one course as it appears in a course-description response: ids, names and descriptions in
 * two languages, an image, status strings, timestamps, a list of Lesson objects and an Instructor.
 * Gson fills each field from the JSON key in its annotation. Every scalar value is kept as the raw
 * string Gson reads, and none is parsed or checked. Instances move between Android components
 * through writeToParcel and the Parcel constructor, which write and read the values in one fixed
 * order, and CREATOR is what the platform calls to rebuild them. Each with method sets one field
 * on this instance and returns it for chaining.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.CourseDescripitionpojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CoursessUserdatum implements Serializable, Parcelable
{

    /**
     * Gson matches on the SerializedName value, not on the field name, so a field can be renamed
     * freely while its annotation string must still equal the server's key exactly.
     */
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
    @SerializedName("subcategoryID")
    @Expose
    private String subcategoryID;
    @SerializedName("cource_image")
    @Expose
    private String courceImage;
    /**
     * Declared between the image and progress fields, but written and read last in the Parcel. Its
     * place in those two methods, not its place here, is what both sides must agree on.
     */
    @SerializedName("statusmsg")
    @Expose
    private String statusmsg;
    @SerializedName("progress_status")
    @Expose
    private String progressStatus;
    @SerializedName("status")
    @Expose
    private String status;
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
    /**
     * Starts empty so that an absent lessons key gives an empty list, and so that the Parcel
     * constructor has a list to read into.
     */
    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons = new ArrayList<>();
    /**
     * Has no default: it is null when the JSON has no instructor key, is written to the Parcel as
     * null in that case, and readValue then returns null.
     */
    @SerializedName("instructor")
    @Expose
    private Instructor instructor;
    /**
     * Static, so neither Gson nor Parcel touches it; it only matters for Java serialization of
     * this class.
     */
    private final static long serialVersionUID = -5131626833443621758L;

    /**
     * No args constructor for use in serialization
     * 
     */
    public CoursessUserdatum() {
    }

    /**
     * Order must mirror writeToParcel field for field: fifteen strings, then lessons, then
     * instructor, then statusmsg. A field added to one side alone shifts every value after it.
     */
    protected CoursessUserdatum(Parcel in) {
        this.courceId = ((String) in.readValue((String.class.getClassLoader())));
        this.courceName = ((String) in.readValue((String.class.getClassLoader())));
        this.courceNameSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.courceDescription = ((String) in.readValue((String.class.getClassLoader())));
        this.courceDescriptionSomali = ((String) in.readValue((String.class.getClassLoader())));
        this.instructorId = ((String) in.readValue((String.class.getClassLoader())));
        this.categoryId = ((String) in.readValue((String.class.getClassLoader())));
        this.subcategoryID = ((String) in.readValue((String.class.getClassLoader())));
        this.courceImage = ((String) in.readValue((String.class.getClassLoader())));
        // Reading resumes the write order here, right after courceImage. Any new string field must
        // be added at the same spot in both this constructor and writeToParcel.
        this.progressStatus = ((String) in.readValue((String.class.getClassLoader())));
        this.status = ((String) in.readValue((String.class.getClassLoader())));
        this.createdAt = ((String) in.readValue((String.class.getClassLoader())));
        this.updatedAt = ((String) in.readValue((String.class.getClassLoader())));
        this.type = ((String) in.readValue((String.class.getClassLoader())));
        this.typeId = ((String) in.readValue((String.class.getClassLoader())));
        // readList appends into the list the field initializer already created, so the restored
        // list holds exactly the parcelled lessons. Each element is rebuilt through Lesson's
        // CREATOR, which is found with Lesson's class loader.
        in.readList(this.lessons, (Lesson.class.getClassLoader()));
        // Passing Instructor's class loader lets readValue find that class when it rebuilds the
        // object. A null written by writeToParcel comes back as null, and the cast still passes.
        this.instructor = ((Instructor) in.readValue((Instructor.class.getClassLoader())));
        this.statusmsg = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Parcelable needs this public static field named CREATOR. The platform looks it up by that
     * name, including when CourseDescripitionClass reads its list of these through readList.
     */
    public static final Creator<CoursessUserdatum> CREATOR = new Creator<CoursessUserdatum>() {

        @Override
        public CoursessUserdatum createFromParcel(Parcel in) {
            return new CoursessUserdatum(in);
        }

        @Override
        public CoursessUserdatum[] newArray(int size) {
            // Returns an array of the requested length holding only nulls, for the platform to
            // fill.
            return (new CoursessUserdatum[size]);
        }

    }
    ;

    public String getCourceId() {
        return courceId;
    }

    public void setCourceId(String courceId) {
        this.courceId = courceId;
    }

    /**
     * Returns this instance rather than a copy, so chained calls all change the same object.
     */
    public CoursessUserdatum withCourceId(String courceId) {
        this.courceId = courceId;
        return this;
    }

    public String getCourceName() {
        return courceName;
    }

    public void setCourceName(String courceName) {
        this.courceName = courceName;
    }

    public CoursessUserdatum withCourceName(String courceName) {
        this.courceName = courceName;
        return this;
    }

    public String getCourceNameSomali() {
        return courceNameSomali;
    }

    public void setCourceNameSomali(String courceNameSomali) {
        this.courceNameSomali = courceNameSomali;
    }

    public CoursessUserdatum withCourceNameSomali(String courceNameSomali) {
        this.courceNameSomali = courceNameSomali;
        return this;
    }

    public String getCourceDescription() {
        return courceDescription;
    }

    public void setCourceDescription(String courceDescription) {
        this.courceDescription = courceDescription;
    }

    public CoursessUserdatum withCourceDescription(String courceDescription) {
        this.courceDescription = courceDescription;
        return this;
    }

    public String getCourceDescriptionSomali() {
        return courceDescriptionSomali;
    }

    public void setCourceDescriptionSomali(String courceDescriptionSomali) {
        this.courceDescriptionSomali = courceDescriptionSomali;
    }

    public CoursessUserdatum withCourceDescriptionSomali(String courceDescriptionSomali) {
        this.courceDescriptionSomali = courceDescriptionSomali;
        return this;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public CoursessUserdatum withInstructorId(String instructorId) {
        this.instructorId = instructorId;
        return this;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public CoursessUserdatum withCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getSubcategoryID() {
        return subcategoryID;
    }

    public void setSubcategoryID(String subcategoryID) {
        this.subcategoryID = subcategoryID;
    }

    public CoursessUserdatum withSubcategoryID(String subcategoryID) {
        this.subcategoryID = subcategoryID;
        return this;
    }

    public String getCourceImage() {
        return courceImage;
    }

    public void setCourceImage(String courceImage) {
        this.courceImage = courceImage;
    }

    public CoursessUserdatum withCourceImage(String courceImage) {
        this.courceImage = courceImage;
        return this;
    }

    public String getStatusmsg() {
        return statusmsg;
    }

    public void setStatusmsg(String statusmsg) {
        this.statusmsg = statusmsg;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public CoursessUserdatum withProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public CoursessUserdatum withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public CoursessUserdatum withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public CoursessUserdatum withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CoursessUserdatum withType(String type) {
        this.type = type;
        return this;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public CoursessUserdatum withTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }

    public List<Lesson> getLessons() {
        return lessons;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show up
     * in this object and in what writeToParcel writes.
     */
    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    public CoursessUserdatum withLessons(List<Lesson> lessons) {
        this.lessons = lessons;
        return this;
    }

    public Instructor getInstructor() {
        return instructor;
    }

    public void setInstructor(Instructor instructor) {
        this.instructor = instructor;
    }

    public CoursessUserdatum withInstructor(Instructor instructor) {
        this.instructor = instructor;
        return this;
    }

    /**
     * Each writeValue records a type tag before its value, which is how a null string comes back
     * as null rather than as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // writeList writes the size and then passes each Lesson to writeValue, which stores
        // Parcelable items by class name so that readList can find Lesson's CREATOR.
        dest.writeList(lessons);
        // Works only if the Instructor's runtime type is one Parcel can write, such as a
        // Parcelable or Serializable type; otherwise writeValue throws.
        dest.writeValue(instructor);
        dest.writeValue(statusmsg);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are placed in the Parcel.
        return 0;
    }

}
