/*
 * Holds a label, a value and a parent uid as three nullable strings, and converts such records to
 * and from JSON objects with Gson. The subclass only forwards its strings to its parent
 * constructor. GsonTypeAdapter writes only the non-null properties and reads objects back by exact
 * key match, ignoring JSON nulls and keys it does not know.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_KpEPaymentInfo extends $AutoValue_KpEPaymentInfo {

  AutoValue_KpEPaymentInfo(
      String Label,
      String Value,
      String uidParent) {
    super(Label, Value, uidParent);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KpEPaymentInfo> {
    private final TypeAdapter<String> LabelAdapter;
    private final TypeAdapter<String> ValueAdapter;
    private final TypeAdapter<String> uidParentAdapter;
    /**
     * The three String adapters all come from the Gson instance that creates this adapter.
     */
    public GsonTypeAdapter(Gson gson) {
      this.LabelAdapter = gson.getAdapter(String.class);
      this.ValueAdapter = gson.getAdapter(String.class);
      this.uidParentAdapter = gson.getAdapter(String.class);
    }
    @Override public void write(JsonWriter jsonWriter, KpEPaymentInfo object) throws IOException {
      jsonWriter.beginObject();
      // Null properties are left out rather than written as JSON null, so with only Label set to
      // "A" the output is {"Label":"A"}.
      if (object.Label() != null) {
        jsonWriter.name("Label");
        LabelAdapter.write(jsonWriter, object.Label());
      }
      if (object.Value() != null) {
        jsonWriter.name("Value");
        ValueAdapter.write(jsonWriter, object.Value());
      }
      if (object.uidParent() != null) {
        jsonWriter.name("uidParent");
        uidParentAdapter.write(jsonWriter, object.uidParent());
      }
      jsonWriter.endObject();
    }
    @Override public KpEPaymentInfo read(JsonReader jsonReader) throws IOException {
      String Label = null;
      String Value = null;
      String uidParent = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is skipped, so an explicit null and a missing key both leave
        // the property null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        String _asString = _name;
        int _constant = -1;
        // Picks a branch by the name's hash, then confirms with equals because different strings
        // can share a hash; unmatched names, such as a lowercase "label", keep -1 and their value
        // is skipped, and a repeated key overwrites the earlier value.
        switch (_asString.hashCode()) {
          case -1767817958:
            if (_asString.equals("uidParent")) {
              _constant = 2;
            }
            break;
          case 73174740:
            if (_asString.equals("Label")) {
              _constant = 0;
            }
            break;
          case 82420049:
            if (_asString.equals("Value")) {
              _constant = 1;
            }
            break;
          default:
            break;
        }
        switch (_constant) {
          case 0: {
            Label = LabelAdapter.read(jsonReader);
            break;
          }
          case 1: {
            Value = ValueAdapter.read(jsonReader);
            break;
          }
          case 2: {
            uidParent = uidParentAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No key is required, so any property absent from the input reaches the constructor as null.
      return new AutoValue_KpEPaymentInfo(
          Label,
          Value,
          uidParent);
    }
  }
}
