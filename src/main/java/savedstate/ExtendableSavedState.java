/*
 * Saved view state that carries extra Bundles under string keys on top of the parent's saved
 * state. The parcel holds the super state, then a count, a string array of keys and a typed array
 * of Bundles at matching indices. The constructor reads these in that order, and writeToParcel
 * writes them in the same order.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;

import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState
{
	public final SimpleArrayMap<String, Bundle> states;
	public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>()
	{
		@Override
		public ExtendableSavedState createFromParcel(Parcel in)
		{
			return new ExtendableSavedState(in, null);
		}

		@Override
		public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader)
		{
			return new ExtendableSavedState(in, loader);
		}

		@Override
		public ExtendableSavedState[] newArray(int size)
		{
			return new ExtendableSavedState[size];
		}
	};
	public ExtendableSavedState(Parcel source, ClassLoader loader)
	{
		super(source, loader);
		// Keys and Bundles are paired by index, so both arrays are sized from the one count read
		// here.
		final int size = source.readInt();
		final String states[] = new String[size];
		source.readStringArray(states);
		final Bundle savedStates[] = new Bundle[size];
		source.readTypedArray(savedStates, Bundle.CREATOR);
		this.states = new SimpleArrayMap<>(size);
		// A repeated key keeps the later Bundle, since put replaces the earlier value.
		for (int i = 0; i < size; ++i)
			this.states.put(states[i], savedStates[i]);
	}

	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		// The super state goes first because the AbsSavedState parcel constructor reads it before
		// anything else.
		out.writeParcelable(getSuperState(), flags);
		final int size = this.states.size();
		out.writeInt(size);
		final String states[] = new String[size];
		final Bundle savedStates[] = new Bundle[size];
		for (int i = 0; i < size; ++i)
		{
			states[i] = this.states.keyAt(i);
			savedStates[i] = this.states.valueAt(i);
		}
		out.writeStringArray(states);
		out.writeTypedArray(savedStates, 0);
	}

	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append("ExtendableSavedState{");
		sb.append(Integer.toHexString(System.identityHashCode(this)));
		sb.append(" states=");
		sb.append(this.states);
		sb.append('}');
		return sb.toString();
	}
}
