package com.velnono.base.greendao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.common.PrefsStore;

/**
 * Local store of a city's areas (districts and business areas) and subway lines/stations, in two
 * SQLite tables keyed by id with the parent's id in fid. On first open the areas shipped in
 * assets/areas.json are stored; the backend's lists later replace a city's areas and the stored
 * subway lines.
 */
public class GreenDaoManager {
  private static final String AREA = "area";
  private static final String SUB = "sub";
  private static final List<String> FIELDS = Arrays.asList("id", "fid", "name");
  private static GreenDaoManager instance;

  private final Gson gson = new Gson();
  private SQLiteOpenHelper helper;
  private Context boundTo;

  public static synchronized GreenDaoManager getInstance() {
    if (instance == null) instance = new GreenDaoManager();
    return instance;
  }

  /** Opens the store of the running Application (a host that creates another one gets its own store). */
  public synchronized void init(Context context) {
    final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    if (helper != null && app == boundTo) return;
    boundTo = app;
    helper = new SQLiteOpenHelper(app, "areas.db", null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        for (String t : new String[] {AREA, SUB}) {
          db.execSQL("CREATE TABLE " + t + " (id TEXT PRIMARY KEY, fid TEXT, name TEXT, json TEXT)");
          db.execSQL("CREATE INDEX " + t + "_fid ON " + t + " (fid)");
        }
        seed(app, db);
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
  }

  private SQLiteDatabase db() {
    init(PrefsStore.context());
    return helper.getWritableDatabase();
  }

  /** Stores the districts and business areas of each city in assets/areas.json. */
  private void seed(Context context, SQLiteDatabase db) {
    try (InputStream in = context.getAssets().open("areas.json")) {
      List<Area> cities = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
          new TypeToken<List<Area>>() {}.getType());
      if (cities == null) return;
      for (Area city : cities) {
        if (city.sub == null) continue;
        for (Area district : city.sub) {
          district.fid = city.id;
          district.city_id = city.id;
          put(db, AREA, district.id, district.fid, district.name, district);
          if (district.sub == null) continue;
          for (Area area : district.sub) {
            area.fid = district.id;
            area.city_id = city.id;
            put(db, AREA, area.id, area.fid, area.name, area);
          }
        }
      }
    } catch (Exception e) {
      // No seed file: the tables stay empty until the backend's lists arrive.
    }
  }

  private void put(SQLiteDatabase db, String table, String id, String fid, String name, Object item) {
    if (id == null) return;
    List<?> children = null;
    if (item instanceof Area) {
      children = ((Area) item).sub;
      ((Area) item).sub = null;
    } else if (item instanceof Sub) {
      children = ((Sub) item).sub;
      ((Sub) item).sub = null;
    }
    ContentValues v = new ContentValues();
    v.put("id", id);
    v.put("fid", fid);
    v.put("name", name);
    v.put("json", gson.toJson(item));
    db.insertWithOnConflict(table, null, v, SQLiteDatabase.CONFLICT_REPLACE);
    if (item instanceof Area) ((Area) item).sub = (List<Area>) children;
    else if (item instanceof Sub) ((Sub) item).sub = (List<Sub>) children;
  }

  /** Stores one Area or Sub (without its children); an item with the same id is replaced. */
  public void insert(Object item) {
    if (item instanceof Area) {
      Area a = (Area) item;
      put(db(), AREA, a.id, a.fid, a.name, a);
    } else if (item instanceof Sub) {
      Sub s = (Sub) item;
      put(db(), SUB, s.id, s.fid, s.name, s);
    }
  }

  private <T> List<T> query(String table, String field, String value, Class<T> cls, String limit) {
    List<T> out = new ArrayList<>();
    if (!FIELDS.contains(field) || value == null) return out;
    try (Cursor c = db().query(table, new String[] {"json"}, field + " = ?", new String[] {value},
        null, null, "rowid", limit)) {
      while (c.moveToNext()) out.add(gson.fromJson(c.getString(0), cls));
    }
    return out;
  }

  /** Areas whose field ("id", "fid" or "name") equals value, in stored order. */
  public List<Area> obtainAreaSet(String field, String value) {
    return query(AREA, field, value, Area.class, null);
  }

  public List<Sub> obtainSubSet(String field, String value) {
    return query(SUB, field, value, Sub.class, null);
  }

  /** The first area whose field equals value, or null. */
  public Area obtainArea(String field, String value) {
    List<Area> list = query(AREA, field, value, Area.class, "1");
    return list.isEmpty() ? null : list.get(0);
  }

  public Sub obtainSub(String field, String value) {
    List<Sub> list = query(SUB, field, value, Sub.class, "1");
    return list.isEmpty() ? null : list.get(0);
  }

  /** Removes a city's first level (fid = cityId) and the level below it. */
  public void deleteAreaByCityId(String cityId) {
    delete(AREA, cityId);
  }

  /** Removes the stored subway lines and their stations: lines have fid "0", not the city id, as the filters read them. */
  public void deleteSubByCityId(String cityId) {
    delete(SUB, "0");
  }

  private void delete(String table, String cityId) {
    if (cityId == null) return;
    SQLiteDatabase db = db();
    db.delete(table, "fid IN (SELECT id FROM " + table + " WHERE fid = ?)", new String[] {cityId});
    db.delete(table, "fid = ?", new String[] {cityId});
  }
}
