/*
 * Describes one course as Gson reads it from JSON. It holds ids, English and Somali names and
 * descriptions, an image, progress and status text, timestamps, a type, a list of Lesson and one
 * Instructor. The same object can also travel in an Android Parcel: writeToParcel emits the fields
 * in a fixed order, and CREATOR passes the Parcel to the protected constructor, which reads them
 * back in that order. Getters, setters and the chaining with- methods all change this one object.
 * statusmsg is the only field that the large constructor and the with- methods leave out.
 */
package com.quaverel.hayaaneducationapp.pojoclasses.HomecourseModel.com.quaverel.hayaaneducationapp;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Cource implements Serializable, Parcelable
{

    /**
     * Declared first, but neither the seventeen-argument constructor nor any with- method sets it.
     * It is filled only by Gson, setStatusmsg or the Parcel, where it is written and read last.
     */
    @SerializedName("statusmsg")
    @Expose
    private String statusmsg;
    @SerializedName("cource_id")
    @Expose
    private String courceId;
    @SerializedName("cource_name")
    @Expose
    private String courceName;
    /**
     * Name and description each have a second field for Somali text under its own JSON key.
     * Nothing here chooses one by locale, so callers pick which getter to show.
     */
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
     * This key is "subcategoryID", in mixed case unlike the snake_case keys around it. Gson
     * matches keys case-sensitively, so the string must stay exactly as written.
     */
    @SerializedName("subcategoryID")
    @Expose
    private String subcategoryID;
    @SerializedName("cource_image")
    @Expose
    private String courceImage;
    /**
     * Kept as raw text with no number parsing. For example, a progress of "40" is returned as the
     * string "40", and callers must convert it themselves.
     */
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
     * Empty by default, so a course without a "lessons" key gives an empty list. The Parcel
     * constructor also appends into this same list, so it must exist before that constructor runs.
     */
    @SerializedName("lessons")
    @Expose
    private List<Lesson> lessons = new ArrayList<>();
    /**
     * Null until the JSON has an "instructor" object or a setter runs. writeToParcel passes it
     * through writeValue, so Instructor must be a type Parcel can write.
     */
    @SerializedName("instructor")
    @Expose
    private Instructor instructor;
    private final static long serialVersionUID = 3610547694573834711L;
    /**
     * Android rebuilds a Cource from a Parcel through this public static field, which must keep
     * the exact name CREATOR.
     */
    public final static Parcelable.Creator<Cource> CREATOR = new Creator<Cource>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Cource createFromParcel(Parcel in) {
            return new Cource(in);
        }

        public Cource[] newArray(int size) {
            // Only allocates an array of the requested size, with every slot null.
            return (new Cource[size]);
        }

    }
    ;

    /**
     * No args constructor for use in serialization
     * 
     */
    public Cource() {
    }

    /**
     * Takes seventeen values in declaration order, without statusmsg. Fifteen of them are strings,
     * so swapped arguments still compile. For example, passing the name before the id stores the
     * name in courceId.
     */
    public Cource(String courceId, String courceName, String courceNameSomali, String courceDescription, String courceDescriptionSomali, String instructorId, String categoryId, String subcategoryID, String courceImage, String progressStatus, String status, String createdAt, String updatedAt, String type, String typeId, List<Lesson> lessons, Instructor instructor) {
        super();
        this.courceId = courceId;
        this.courceName = courceName;
        this.courceNameSomali = courceNameSomali;
        this.courceDescription = courceDescription;
        this.courceDescriptionSomali = courceDescriptionSomali;
        this.instructorId = instructorId;
        this.categoryId = categoryId;
        this.subcategoryID = subcategoryID;
        this.courceImage = courceImage;
        this.progressStatus = progressStatus;
        this.status = status;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.type = type;
        this.typeId = typeId;
        this.lessons = lessons;
        this.instructor = instructor;
    }

    /**
     * Reads in exactly the order writeToParcel writes: fifteen strings, the lesson list, the
     * instructor, then statusmsg. Inserting or moving a field on one side only shifts every later
     * value into the wrong field.
     */
    protected Cource(Parcel in) {
        // For String values the loader argument is the boot loader and does not affect the read.
        // readValue returns null where null was written.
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
        // readList adds to the list that the field initializer already made instead of replacing
        // it. If the parcel holds an empty list, lessons stays an empty list.
        in.readList(this.lessons, (Lesson.class.getClassLoader()));
        // The Instructor class loader lets readValue find the class of the written instructor
        // value.
        this.instructor = ((Instructor) in.readValue((Instructor.class.getClassLoader())));
        // Read last because writeToParcel writes it last. Reading it earlier would take another
        // field's value.
        this.statusmsg = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getCourceId() {
        return courceId;
    }

    public void setCourceId(String courceId) {
        this.courceId = courceId;
    }

    public Cource withCourceId(String courceId) {
        this.courceId = courceId;
        return this;
    }

    public String getCourceName() {
        return courceName;
    }

    public void setCourceName(String courceName) {
        this.courceName = courceName;
    }

    public Cource withCourceName(String courceName) {
        this.courceName = courceName;
        return this;
    }

    public String getCourceNameSomali() {
        return courceNameSomali;
    }

    public void setCourceNameSomali(String courceNameSomali) {
        this.courceNameSomali = courceNameSomali;
    }

    public Cource withCourceNameSomali(String courceNameSomali) {
        this.courceNameSomali = courceNameSomali;
        return this;
    }

    public String getCourceDescription() {
        return courceDescription;
    }

    public void setCourceDescription(String courceDescription) {
        this.courceDescription = courceDescription;
    }

    public Cource withCourceDescription(String courceDescription) {
        this.courceDescription = courceDescription;
        return this;
    }

    public String getCourceDescriptionSomali() {
        return courceDescriptionSomali;
    }

    public void setCourceDescriptionSomali(String courceDescriptionSomali) {
        this.courceDescriptionSomali = courceDescriptionSomali;
    }

    public Cource withCourceDescriptionSomali(String courceDescriptionSomali) {
        this.courceDescriptionSomali = courceDescriptionSomali;
        return this;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public void setInstructorId(String instructorId) {
        this.instructorId = instructorId;
    }

    public Cource withInstructorId(String instructorId) {
        this.instructorId = instructorId;
        return this;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public Cource withCategoryId(String categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public String getSubcategoryID() {
        return subcategoryID;
    }

    public void setSubcategoryID(String subcategoryID) {
        this.subcategoryID = subcategoryID;
    }

    public Cource withSubcategoryID(String subcategoryID) {
        this.subcategoryID = subcategoryID;
        return this;
    }

    public String getCourceImage() {
        return courceImage;
    }

    public void setCourceImage(String courceImage) {
        this.courceImage = courceImage;
    }

    public Cource withCourceImage(String courceImage) {
        this.courceImage = courceImage;
        return this;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public Cource withProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Cource withStatus(String status) {
        this.status = status;
        return this;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public Cource withCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Cource withUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Cource withType(String type) {
        this.type = type;
        return this;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public Cource withTypeId(String typeId) {
        this.typeId = typeId;
        return this;
    }
    /**
     * Has no with- variant, so chaining can't set statusmsg.
     */
    public String getStatusmsg() {
        return statusmsg;
    }

    public void setStatusmsg(String statusmsg) {
        this.statusmsg = statusmsg;
    }

    /**
     * Returns the live list, not a copy. Adding to it changes this course and what writeToParcel
     * later writes.
     */
    public List<Lesson> getLessons() {
        return lessons;
    }

    public void setLessons(List<Lesson> lessons) {
        this.lessons = lessons;
    }

    /**
     * Replaces the list reference. If null is passed, getLessons returns null instead of the empty
     * default.
     */
    public Cource withLessons(List<Lesson> lessons) {
        this.lessons = lessons;
        return this;
    }

    public Instructor getInstructor() {
        return instructor;
    }

    public void setInstructor(Instructor instructor) {
        this.instructor = instructor;
    }

    public Cource withInstructor(Instructor instructor) {
        this.instructor = instructor;
        return this;
    }
    /**
     * writeValue tags each value with its type, so a null string is written and read back as null.
     * The flags argument is not used.
     */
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
        // Each lesson goes through Parcel.writeValue, so Lesson must be a type Parcel can write,
        // such as Parcelable or Serializable.
        dest.writeList(lessons);
        dest.writeValue(instructor);
        dest.writeValue(statusmsg);
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return  0;
    }

}
