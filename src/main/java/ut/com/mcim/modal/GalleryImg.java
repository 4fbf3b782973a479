/*
 * Carries one gallery image record as three package-private strings behind getters and setters,
 * and can be flattened into a Parcel to pass between Android components. writeToParcel and the
 * Parcel constructor share one field order: id, image, deleted.
 */
package ut.com.mcim.modal;

import android.os.Parcel;
import android.os.Parcelable;

public class GalleryImg implements Parcelable {
    /**
     * Package-private, so code outside ut.com.mcim.modal reaches these fields only through the
     * accessors below.
     */
    String gallery_id;
    String gallery_img;
    String deleted;


    public GalleryImg() {
    }

    /**
     * Restores the fields in the order writeToParcel wrote them. A new field needs a matching
     * write and read at the same position on both sides.
     */
    protected GalleryImg(Parcel in) {
        gallery_id = in.readString();
        gallery_img = in.readString();
        deleted = in.readString();
    }

    public static final Creator<GalleryImg> CREATOR = new Creator<GalleryImg>() {
        @Override
        public GalleryImg createFromParcel(Parcel in) {
            return new GalleryImg(in);
        }

        @Override
        public GalleryImg[] newArray(int size) {
            return new GalleryImg[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because nothing written needs special handling, such as a file descriptor.
        return 0;
    }

    public String getGallery_id() {
        return gallery_id;
    }

    public String getGallery_img() {
        return gallery_img;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setGallery_id(String gallery_id) {
        this.gallery_id = gallery_id;
    }

    public void setGallery_img(String gallery_img) {
        this.gallery_img = gallery_img;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(gallery_id);
        dest.writeString(gallery_img);
        dest.writeString(deleted);
    }
}
