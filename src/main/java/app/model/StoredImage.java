/*
 * Serializable image record: URL, original URL, storage path, timestamp, idRef and an isDelete
 * flag. The three-argument constructor sets only imageUrl, pathStorage and dateTime. Equality
 * compares imageUrl with compareTo.
 */
package app.model;

import java.io.Serializable;

public class StoredImage implements Serializable  {
    public StoredImage(){}
    public StoredImage(String imageUrl, String pathStorage, long dateTime) {
        this.imageUrl = imageUrl;
        this.pathStorage = pathStorage;
        this.dateTime = dateTime;
    }
   public String idRef;
    public String imageUrl;
    public String originalImageUrl;
    public String pathStorage;
    public long dateTime;
    /**
     * co bi xoa hay ko
     */
    public boolean isDelete;

    /**
     * images are equal when they share the same non-null image url
     */
    @Override
    public boolean equals(Object obj) {
        try {
            if (obj instanceof StoredImage) {
                // A null imageUrl on either side makes equals return false.
                if (this.imageUrl != null && ((StoredImage) obj).imageUrl != null) {
                    return this.imageUrl.compareTo(((StoredImage) obj).imageUrl) == 0;
                }
            }
            return false;
        }catch (Exception ex) {
            return false;
        }
    }
}
