/*
 * Holds one advertisement in three forms: Gson fills it from JSON keys, ORMLite stores it as a row
 * of the advertisement table, and Android passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the four fields in the same order: id, image,
 * redirect_url, chance_coefficient. CREATOR depends on that order, so changing one side without
 * the other moves values into the wrong fields.
 */
package uz.gals.android_tv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Represents a Ad-object from the server side. An ad contains unique ID,
 * image URL, redirect URL and chance coefficient.
 *
 * **/
@DatabaseTable(tableName = Advertisement.TABLE_NAME_ADVERTISEMENT)
@SuppressWarnings({"UnusedDeclaration"})
public class Advertisement implements Parcelable {
	// The table and column annotations use these constants, so changing a value here changes the
	// stored schema.
	public static final String TABLE_NAME_ADVERTISEMENT = "advertisement";

	public static final String FIELD_ADVERTISEMENT_ID               = "id";
	public static final String FIELD_ADVERTISEMENT_IMAGE            = "image";
	public static final String FIELD_ADVERTISEMENT_REDIRECT_URL     = "redirect_url";
	public static final String FIELD_ADVERTISEMENT_CHANCE_COEFFICIENT = "chance_coefficient";

	// ORMLite uses this as the row's primary key.
	@Expose
	@SerializedName("id")
	@DatabaseField(columnName = FIELD_ADVERTISEMENT_ID, id = true)
	private int id;

	@Expose
	@SerializedName("image")
	@DatabaseField(columnName = FIELD_ADVERTISEMENT_IMAGE)
	private String image;

	@Expose
	@SerializedName("redirect_url")
	@DatabaseField(columnName = FIELD_ADVERTISEMENT_REDIRECT_URL)
    private String redirect_url;

	@Expose
	@SerializedName("chance_coefficient")
	@DatabaseField(columnName = FIELD_ADVERTISEMENT_CHANCE_COEFFICIENT)
	private int chance_coefficient;

	// ORMLite needs a no-argument constructor to create objects before filling them from a row.
	public Advertisement() { }

	public Advertisement(int id, String image, String redirect_url, int chance_coefficient) {
		this.id = id;
		this.image = image;
		this.redirect_url = redirect_url;
		this.chance_coefficient = chance_coefficient;
	}

	// Must read in exactly the order that writeToParcel writes.
	public Advertisement(Parcel parcel) {
		this.id = parcel.readInt();
		this.image = parcel.readString();
		this.redirect_url = parcel.readString();
		this.chance_coefficient = parcel.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(image);
		dest.writeString(redirect_url);
		dest.writeInt(chance_coefficient);
	}

	// Returning 0 means the parcel carries no file descriptors.
	@Override
	public int describeContents() {
		return 0;
	}


	// The static factory Android requires to rebuild an advertisement, or an array of them, from a
	// parcel.
	public static final Parcelable.Creator<Advertisement> CREATOR
			= new Parcelable.Creator<Advertisement>() {

		@Override
		public Advertisement createFromParcel(final Parcel source) {
			return new Advertisement(source);
		}

		@Override
		public Advertisement[] newArray(final int size) {
			return new Advertisement[size];
		}
	};

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getRedirect_url() {
		return redirect_url;
	}

	public void setRedirect_url(String redirect_url) {
		this.redirect_url = redirect_url;
	}

	public int getChance_coefficient() {
		return chance_coefficient;
	}

	public void setChance_coefficient(int chance_coefficient) {
		this.chance_coefficient = chance_coefficient;
	}
}
