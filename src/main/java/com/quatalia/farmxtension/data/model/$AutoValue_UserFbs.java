/*
 * Converts UserFbs to and from JSON for Gson, mapping fourteen nullable string properties onto
 * fixed JSON keys. write emits the keys in one fixed order. read walks whatever keys arrive and
 * feeds each recognised one to a UserFbs.Builder before building the result. The two directions do
 * not use identical names: personExtID is written as "farmerid" and foto as "avatar", and read
 * also accepts "personExtID" and "foto" for those same properties. Both methods share a Gson
 * string adapter that is fetched lazily and cached in a field.
 */
package com.quatalia.farmxtension.data.model;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * It is abstract, so only subclasses are instantiated; it adds the forwarding constructor and the
 * nested Gson adapter.
 */
@SuppressWarnings({"ImmutableEnumChecker", "Immutable"})
abstract class $AutoValue_UserFbs extends $$AutoValue_UserFbs {

  // Passes the fourteen values to the superclass in the order they are declared; any of them may
  // be null.
  $AutoValue_UserFbs(
      @Nullable final String name,
      @Nullable final String email,
      @Nullable final String handphone,
      @Nullable final String userName,
      @Nullable final String farmerid,
      @Nullable final String partnerId,
      @Nullable final String avatar,
      @Nullable final String token,
      @Nullable final String groupName,
      @Nullable final String district,
      @Nullable final String subDistrict,
      @Nullable final String source,
      @Nullable final String villageName,
      @Nullable final String villageID) {
    super(
        name,
        email,
        handphone,
        userName,
        farmerid,
        partnerId,
        avatar,
        token,
        groupName,
        district,
        subDistrict,
        source,
        villageName,
        villageID);
  }

  // Keeps the Gson it was created with, so the String adapter comes from that same Gson
  // configuration.
  static final class GsonTypeAdapter extends TypeAdapter<UserFbs> {

    private final Gson gson;
    /**
     * Starts null and is filled on first use. volatile makes the stored adapter visible to other
     * threads, and a race only means more than one thread asks Gson for it.
     */
    private volatile TypeAdapter<String> stringAdapter;

    /**
     * The String adapter is not fetched here, only on the first write or read.
     */
    GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, @Nullable final UserFbs object)
        throws IOException {
      // A null UserFbs becomes a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every property writes its key followed by either null or its string. Whether the null
      // entries appear in the output depends on the writer's serializeNulls setting, which drops
      // the key together with a null value when it is off.
      jsonWriter.beginObject();
      jsonWriter.name("name");
      if (object.name() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local; if it is still null, the adapter is
        // fetched and stored in both, so the write below never uses a null adapter.
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        // Delegating to Gson's String adapter writes the value as a JSON string with Gson's
        // escaping.
        stringTypeAdapter.write(jsonWriter, object.name());
      }
      jsonWriter.name("email");
      if (object.email() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.email());
      }
      jsonWriter.name("handphone");
      if (object.handphone() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.handphone());
      }
      jsonWriter.name("userName");
      if (object.userName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.userName());
      }
      // The personExtID property is written under the key "farmerid", which read maps back to
      // personExtID.
      jsonWriter.name("farmerid");
      if (object.personExtID() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.personExtID());
      }
      jsonWriter.name("partnerId");
      if (object.partnerId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.partnerId());
      }
      // The foto property is written under "avatar"; read accepts both "avatar" and "foto" for it.
      jsonWriter.name("avatar");
      if (object.foto() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.foto());
      }
      jsonWriter.name("token");
      if (object.token() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.token());
      }
      jsonWriter.name("groupName");
      if (object.groupName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.groupName());
      }
      jsonWriter.name("district");
      if (object.district() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.district());
      }
      jsonWriter.name("subDistrict");
      if (object.subDistrict() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.subDistrict());
      }
      jsonWriter.name("source");
      if (object.source() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.source());
      }
      // These two keys are capitalised, and read matches keys case-sensitively, so "villageName"
      // in the input would be skipped.
      jsonWriter.name("VillageName");
      if (object.villageName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.villageName());
      }
      jsonWriter.name("VillageID");
      if (object.villageID() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = stringAdapter;
        if (stringTypeAdapter == null) {
          stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(jsonWriter, object.villageID());
      }
      // Closes the object after the fourteenth key; the key order in the output is exactly the
      // order of these statements, from name to VillageID.
      jsonWriter.endObject();
    }

    @Override
    public UserFbs read(final JsonReader jsonReader) throws IOException {
      // A JSON null at the top level yields a null UserFbs, and the token is consumed so the
      // reader stays correctly positioned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Any other non-object token makes beginObject throw, so the caller gets an exception rather
      // than a partial user.
      jsonReader.beginObject();
      // A fresh builder is created for each call, so no state carries over between parsed users.
      final UserFbs.Builder builder = UserFbs.builder();
      // Loops until the current object has no more names, so keys may arrive in any order and any
      // of them may be missing.
      while (jsonReader.hasNext()) {
        // The name must be consumed before peeking, because the null check below looks at the
        // value that follows it.
        final String _name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and skipped, leaving that property at
        // whatever the builder already holds.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Names are matched exactly. For a repeated key, or for two keys that feed the same
        // property, the value read last wins.
        switch (_name) {
          case "name":
          {
            // Unlike write, the null check stores the fetched adapter only in the field, and the
            // read below goes back to the field for it.
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.name(stringAdapter.read(jsonReader));
            break;
          }
          case "email":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.email(stringAdapter.read(jsonReader));
            break;
          }
          case "handphone":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.handphone(stringAdapter.read(jsonReader));
            break;
          }
          case "userName":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.userName(stringAdapter.read(jsonReader));
            break;
          }
          // "personExtID" and "farmerid" both set personExtID, so
          // {"personExtID":"A","farmerid":"B"} ends with B because that key is read later.
          case "personExtID":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.personExtID(stringAdapter.read(jsonReader));
            break;
          }
          case "farmerid":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            // Gson's String adapter also accepts numbers and booleans as their text, so
            // "farmerid": 42 becomes "42"; an object or array value throws.
            builder.personExtID(stringAdapter.read(jsonReader));
            break;
          }
          case "partnerId":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.partnerId(stringAdapter.read(jsonReader));
            break;
          }
          // "avatar" and "foto" both set foto; as with the ID keys, whichever comes later in the
          // input decides the value.
          case "avatar":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.foto(stringAdapter.read(jsonReader));
            break;
          }
          case "foto":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.foto(stringAdapter.read(jsonReader));
            break;
          }
          case "token":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.token(stringAdapter.read(jsonReader));
            break;
          }
          case "groupName":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.groupName(stringAdapter.read(jsonReader));
            break;
          }
          case "district":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.district(stringAdapter.read(jsonReader));
            break;
          }
          case "subDistrict":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.subDistrict(stringAdapter.read(jsonReader));
            break;
          }
          case "source":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.source(stringAdapter.read(jsonReader));
            break;
          }
          case "VillageName":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.villageName(stringAdapter.read(jsonReader));
            break;
          }
          case "VillageID":
          {
            final TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
            }
            builder.villageID(stringAdapter.read(jsonReader));
            break;
          }
          // Unrecognised keys have their whole value skipped, including nested objects or arrays,
          // so extra fields do not break parsing.
          default:
          {
            jsonReader.skipValue();
          }
        }
      }
      // endObject requires the closing brace, so the builder is only built after the whole object
      // has been consumed.
      jsonReader.endObject();
      // build receives only the properties that were present and non-null in the input.
      return builder.build();
    }

    @Override
    public String toString() {
      // Describes the adapter, not any user data.
      return "TypeAdapter(" + "UserFbs" + ")";
    }
  }
}
