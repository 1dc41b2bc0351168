/*
 * Gson conversion for the KpEPaymentInstruction value, which holds three strings: Name, Order and
 * Content. The nested adapter writes these as a JSON object with those member names. Reading
 * starts all three at null, fills each member that is present and non-null, and then builds a new
 * AutoValue_KpEPaymentInstruction from whatever it found.
 */
package com.quatalia.koltipaylib.ui.payment.bulky.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_KpEPaymentInstruction extends $AutoValue_KpEPaymentInstruction {

  AutoValue_KpEPaymentInstruction(
      String Name,
      String Order,
      String Content) {
    super(Name, Order, Content);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<KpEPaymentInstruction> {
    private final TypeAdapter<String> NameAdapter;
    private final TypeAdapter<String> OrderAdapter;
    private final TypeAdapter<String> ContentAdapter;
    public GsonTypeAdapter(Gson gson) {
      // All three adapters come from the same String adapter of the given Gson, so that instance's
      // string handling applies to every member.
      this.NameAdapter = gson.getAdapter(String.class);
      this.OrderAdapter = gson.getAdapter(String.class);
      this.ContentAdapter = gson.getAdapter(String.class);
    }
    /**
     * A null member is left out instead of being written as JSON null, so
     * {"Name":"A","Content":"B"} is the output for Name "A", Order null, Content "B".
     */
    @Override public void write(JsonWriter jsonWriter, KpEPaymentInstruction object) throws IOException {
      jsonWriter.beginObject();
      if (object.Name() != null) {
        jsonWriter.name("Name");
        NameAdapter.write(jsonWriter, object.Name());
      }
      if (object.Order() != null) {
        jsonWriter.name("Order");
        OrderAdapter.write(jsonWriter, object.Order());
      }
      if (object.Content() != null) {
        jsonWriter.name("Content");
        ContentAdapter.write(jsonWriter, object.Content());
      }
      jsonWriter.endObject();
    }
    @Override public KpEPaymentInstruction read(JsonReader jsonReader) throws IOException {
      String Name = null;
      String Order = null;
      String Content = null;
      jsonReader.beginObject();
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null is consumed and ignored, so it leaves the local at null, the same as a
        // missing member.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        switch (_name) {
          case "Name": {
            Name = NameAdapter.read(jsonReader);
            break;
          }
          case "Order": {
            Order = OrderAdapter.read(jsonReader);
            break;
          }
          case "Content": {
            Content = ContentAdapter.read(jsonReader);
            break;
          }
          // Unknown members are skipped whole, so extra fields in the input do not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_KpEPaymentInstruction(
          Name,
          Order,
          Content);
    }
  }
}
