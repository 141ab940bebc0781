/*
 * Finds the programme airing now on one channel in a local XMLTV-style guide file, and downloads
 * fresh copies of that file. getProgrammes formats the current time with the shared format, then
 * parses on a background AsyncTask through xmlParse and processParsing, and passes the result to
 * the Listener on the main thread. processParsing uses isSmaller to test start < now < stop on
 * 14-digit timestamps. It also reads the title of the programme that starts when the current one
 * stops. update downloads a gzipped guide, unpacks it into the cache directory and renames it into
 * the files directory, and the running flag keeps it to one download at a time.
 */
package uz.gals.android_tv.epg;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import uz.gals.android_tv.Utils.AppSharedPreferences;

public class EPGParser {

    /**
     * Set after update starts a task and cleared at the end of that task's background work; while
     * it is true, update does nothing.
     */
    private boolean running;
    /**
     * Formats and parses 14-digit yyyyMMddHHmmss timestamps. The constructor fixes its zone to
     * GMT+03:00, so the current-time string it produces can be compared digit by digit with the
     * file's start and stop values.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
    AppSharedPreferences appSharedPreferences;

    /**
     * The preferences may be null; update's onPostExecute checks for null before writing to them.
     */
    public EPGParser(AppSharedPreferences appSharedPreferences) {
        this.appSharedPreferences = appSharedPreferences;
        format.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
    }


    /**
     * When channelId is 0 this only logs and never calls the listener. Otherwise the listener
     * receives the current programme, or null if none matched or parsing failed, and the error
     * argument is always null.
     */
    public void getProgrammes(final File file, final long channelId, final Listener<Programma> listener) {

        if (channelId != 0) {
            Log.d("MoviePlayerNativeFr", ": onGetProgramms : " + "channelId : " + channelId);
            AsyncTask<Void, Void, Programma> task = new AsyncTask<Void, Void, Programma>() {
                @Override
                protected Programma doInBackground(Void... params) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Now as a digit string with no zone suffix; for example, 12:15:00 ends in
                    // 121500.
                    String time = format.format(currentTimeMillis);
                    Log.d("MoviePlayerNativeFr", ": AsyncTask : doInBackground  time = " + time);
                    return xmlParse(file, channelId, time);
                }

                @Override
                protected void onPostExecute(Programma programma) {
                    if (programma != null) {
                        Log.d("MoviePlayerNativeFr", ": AsyncTask : doInBackground  program = " + programma.getTitle());
                    } else {
                        Log.d("MoviePlayerNativeFr", ": AsyncTask : doInBackground  program = " + null);
                    }
                    // Runs on the main thread once doInBackground returns, so a failure reaches
                    // the listener only as a null programme.
                    listener.onLoad(programma, null);
                }
            };
            task.execute();
        } else {
            Log.d("MoviePlayerNativeFr", ": onGetProgramms : " + "channelId : " + 0);

        }
    }

    /**
     * Each caught XML, file, I/O, date-parse or number error is printed and turned into a null
     * result for the listener.
     */
    private Programma xmlParse(File file, long channelId, String time) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = factory.newPullParser();
            FileInputStream inputStream = new FileInputStream(file);
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(inputStream, "utf-8");
            Programma programma = processParsing(xmlPullParser, channelId, time);
            inputStream.close();
            return programma;
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    private Programma processParsing(XmlPullParser xmlPullParser, long channelId, String time) throws org.xmlpull.v1.XmlPullParserException, IOException, ParseException {
        ArrayList<Programma> programmes = new ArrayList<>();
        int eventType = xmlPullParser.getEventType();
        Programma currentProgramma = null;
        boolean done = false;
        // The channel attribute of each programme is compared against the decimal string of
        // channelId.
        String channel = String.valueOf(channelId);
        String prevTime = null;
        // True only from the start tag of the matched current programme until the next programme
        // start tag, so child tags of other programmes are not copied.
        boolean inCurrent = false;

        while (eventType != XmlPullParser.END_DOCUMENT && !done) {
            String name = null;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    name = xmlPullParser.getName();
                    // title, desc and category are taken only inside the current programme
                    if ("programme".equals(name)) inCurrent = false;
                    // A programme missing start or stop ends this START_TAG case early and is not
                    // considered.
                    if ("programme".equals(name) && channel.equals(xmlPullParser.getAttributeValue(null, "channel"))) {

                        String startAttr = xmlPullParser.getAttributeValue(null, "start");
                        String stopAttr = xmlPullParser.getAttributeValue(null, "stop");
                        if (startAttr == null || stopAttr == null) {
                            break;
                        }

                        // Keeps only the text before the first space and drops any trailing zone
                        // offset, so the value has the same shape as time.
                        String start = startAttr.split(" ")[0];
                        String stop = stopAttr.split(" ")[0];

                        // Strict on both sides: a programme that starts or ends exactly at now
                        // does not match. Any later match is also added to the list, but only the
                        // first one is returned.
                        if (isSmaller(start, time) && isSmaller(time, stop)) {
                            currentProgramma = new Programma();
                            inCurrent = true;
                            currentProgramma.setStart(format.parse(start));
                            currentProgramma.setEnd(format.parse(stop));
                            programmes.add(currentProgramma);

                            // Elapsed percentage, computed in milliseconds: with start 12:00, stop
                            // 13:00 and now 12:15, span is 15 minutes of a 60-minute total, which
                            // gives 25. A programme with zero or negative length gets 0 instead of
                            // a division by zero.
                            long span = format.parse(time).getTime() - currentProgramma.getStart().getTime();
                            long total = currentProgramma.getEnd().getTime() - currentProgramma.getStart().getTime();

                            long percent = total > 0 ? span * 100 / total : 0;

                            currentProgramma.setFinishedPercent(percent + "");

                            // The current programme's stop; the following programme on this
                            // channel is recognised because its start equals this value.
                            prevTime = stop;
                        }

                        // the programme starting where the current one ends gives the next title
                        if (prevTime != null && prevTime.equals(start)) {
                            // nextTag moves to the first child. Only when that child is title is
                            // its text stored as the next programme and done set, which ends the
                            // loop after the next event. Any other child falls through to the
                            // checks below, where inCurrent is false.
                            xmlPullParser.nextTag();
                            if ("title".equals(xmlPullParser.getName())) {
                                currentProgramma.setNextProgramme(xmlPullParser.nextText());
                                done = true;
                                break;
                            }
                        }
                    }

                    // These checks fire on child start tags of the current programme; nextText
                    // returns the element text and leaves the parser on its end tag.
                    if ("title".equals(xmlPullParser.getName()) && inCurrent) {
                        currentProgramma.setTitle(xmlPullParser.nextText());
                    }
                    if ("desc".equals(xmlPullParser.getName()) && inCurrent) {
                        currentProgramma.setDesc(xmlPullParser.nextText());
                    }
                    if ("category".equals(xmlPullParser.getName()) && inCurrent) {
                        currentProgramma.setCategory(xmlPullParser.nextText());
                    }

                    break;
            }
            eventType = xmlPullParser.next();
        }
        // Returns the first matched programme stamped with channelId, or null when no programme on
        // this channel covers now.
        if (programmes.size() > 0) {
            Programma programma = programmes.get(0);
            programma.setChannelId(channelId);
            return programma;
        } else
            return null;
    }

    /**
     * Compares digit strings as numbers without parsing them: the shorter string is smaller, and
     * for equal lengths the first differing char decides. For example, "0930" vs "1000" is true at
     * the first char. Equal strings give false.
     */
    private static boolean isSmaller(String time1, String time2) {
        char[] time1Arr = time1.toCharArray();
        char[] time2Arr = time2.toCharArray();
        int len1 = time1Arr.length;
        int len2 = time2Arr.length;
        if (len1 < len2) return true;
        if (len2 < len1) return false;
        for (int i = 0; i < len1; i++) {
            if (time1Arr[i] < time2Arr[i]) return true;
            else if (time1Arr[i] > time2Arr[i]) return false;
        }
        return false;
    }


    /**
     * Starts a download only when no download is in progress; both directories are looked up on
     * the calling thread and captured by the task.
     */
    public void update(Context context){
        final File filesDir = context.getFilesDir();
        final File cacheDir   = context.getCacheDir();

        if (!running){
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    try{
                        Log.e("SYNC getUpdate", ": is begun");
                        // The source URL comes from the gals.epg.url system property, with a
                        // built-in default.
                        URL url    = new URL(System.getProperty("gals.epg.url", "http://iptv.tvservice.example/epg/xmltv.xml.gz")); // url
                        InputStream zipInputStream = url.openStream(); // http

                        // The file is unpacked into the cache directory first and renamed into the
                        // files directory only after the whole stream has been written. This way
                        // the copy in the files directory is replaced in one step rather than
                        // growing in place.
                        File inputFile = new File(cacheDir, "xmltv.xml");
                        FileOutputStream fileOutputStream = new FileOutputStream(inputFile); // file

                        GZIPInputStream gzipInputStream   = new GZIPInputStream(zipInputStream); // zip

                        byte[] buffer  = new byte[512];
                        int bytesCopied;

                        // Copies decompressed bytes in 512-byte chunks until read returns -1 at
                        // the end of the gzip stream.
                        while ((bytesCopied = gzipInputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, bytesCopied);
                        }
                        fileOutputStream.close(); // file
                        gzipInputStream.close(); // zip
                        zipInputStream.close(); // http

                        File epgFile = new File(filesDir, "xmltv.xml");

                        inputFile.renameTo(epgFile);
                        Log.e("SYNC getUpdate", "file is renamed!");

                    } catch (MalformedURLException mue) {
                        Log.e("SYNC getUpdate", "malformed url error", mue);
                    } catch (IOException ioe) {
                        Log.e("SYNC getUpdate", "io error", ioe);
                    } catch (SecurityException se) {
                        Log.e("SYNC getUpdate", "security error", se);
                    }

                    // Cleared after the try/catch, so a download that failed still lets the next
                    // update call start a new one.
                    running = false;
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);

                    // Records the current time as EPG_LAST_UPDATE after every task, including one
                    // whose download was logged as an error.
                    if(appSharedPreferences != null) {
                        appSharedPreferences.putData("EPG_LAST_UPDATE", System.currentTimeMillis());
                    }
                }
            };
            task.execute();

            running = true;
        }
    }

}
