/*
 * Rebuilds a DataHolder from a parcel. The columns, cursor windows, status code, metadata and
 * version code are read by field id. The holder then gets a Bundle that maps column names to
 * indexes, plus the starting row number of each window. Field ids not listed are passed to
 * SafeParcelReader.r.
 */
package app.parcel;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataHolderCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.s(parcel);
      int windowIndex = 0;
      int versionCode = 0;
      int statusCode = 0;
      String[] columns = null;
      CursorWindow[] windows = null;
      Bundle metadata = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         char fieldId = (char)header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     // Id 1000 carries the version code, while ids 1 to 4 are the columns,
                     // windows, status code and metadata.
                     if (fieldId != 1000) {
                        SafeParcelReader.r(parcel, header);
                     } else {
                        versionCode = SafeParcelReader.o(parcel, header);
                     }
                  } else {
                     metadata = SafeParcelReader.b(parcel, header);
                  }
               } else {
                  statusCode = SafeParcelReader.o(parcel, header);
               }
            } else {
               windows = (CursorWindow[])SafeParcelReader.i(parcel, header, CursorWindow.CREATOR);
            }
         } else {
            columns = SafeParcelReader.g(parcel, header);
         }
      }

      SafeParcelReader.k(parcel, end);
      DataHolder holder = new DataHolder(versionCode, columns, windows, statusCode, metadata);
      // Index each column name by its position
      holder.e = new Bundle();
      int column = 0;

      while(true) {
         String[] columnNames = holder.d;
         if (column >= columnNames.length) {
            break;
         }

         // A repeated column name keeps the later index, because putInt overwrites it.
         holder.e.putInt(columnNames[column], column);
         ++column;
      }

      // Record the first row of each window
      CursorWindow[] holderWindows = holder.f;
      // One entry per window, filled in window order.
      holder.i = new int[holderWindows.length];
      int rowOffset = 0;
      for(; windowIndex < holderWindows.length; windowIndex++) {
         holder.i[windowIndex] = rowOffset;
         int startPosition = holderWindows[windowIndex].getStartPosition();
         // Each window adds its rows minus any that overlap the rows already counted. Example: a
         // window starting at 0 with 10 rows, then one starting at 8 with 5 rows, gives starts 0
         // and 10 and leaves rowOffset at 13.
         rowOffset += holderWindows[windowIndex].getNumRows() - (rowOffset - startPosition);
      }

      return holder;
   }

   @Override
   public final Object[] newArray(int size) {
      return new DataHolder[size];
   }
}
