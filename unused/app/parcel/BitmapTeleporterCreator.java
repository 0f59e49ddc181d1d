package app.parcel;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BitmapTeleporterCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // end marks where this object's fields stop in the parcel.
      int end = SafeParcelReader.s(parcel);
      // Fields that never appear keep these values: version 0, a null descriptor and type 0.
      int versionCode = 0;
      ParcelFileDescriptor descriptor = null;
      int type = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header pick the field: 1 is versionCode, 2 the file descriptor
         // and 3 the type. Any other id goes to SafeParcelReader.r. Example: header 0x00040003
         // casts to 3.
         switch((char)header) {
         case 1:
            versionCode = SafeParcelReader.o(parcel, header);
            break;
         case 2:
            descriptor = (ParcelFileDescriptor)SafeParcelReader.e(parcel, header, ParcelFileDescriptor.CREATOR);
            break;
         case 3:
            type = SafeParcelReader.o(parcel, header);
            break;
         default:
            SafeParcelReader.r(parcel, header);
         }
      }

      // SafeParcelReader.k gets the end position after the loop, before the object is built.
      SafeParcelReader.k(parcel, end);
      return new BitmapTeleporter(versionCode, descriptor, type);
   }

   @Override
   public final Object[] newArray(int size) {
      return new BitmapTeleporter[size];
   }
}
