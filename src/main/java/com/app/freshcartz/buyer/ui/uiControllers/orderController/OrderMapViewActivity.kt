/*
 * Shows an order's route and the driver's live position on a Google map. onCreate reads a staff id
 * and a Locations object from the intent, then asks for fine location permission, and the map is
 * requested only if it is granted. onMapReady attaches a Firebase listener for the driver and
 * sends a Directions request; the response text goes to ParserTask, which parses it off the UI
 * thread and hands the points to drawPolyLines. drawPolyLines creates the car marker and only then
 * sets the drawPolyLines flag, so driver updates are dropped until the route is drawn. onDestroy
 * detaches the Firebase listener.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityOrderTrackingBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.Locations
import com.app.freshcartz.buyer.utils.DirectionsJSONParser
import com.app.freshcartz.buyer.utils.LatLngInterpolator
import com.app.freshcartz.buyer.utils.MarkerAnimation
import com.app.yoyumm.networks.WebServiceClient
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.SquareCap
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderMapViewActivity : BaseActivity(), OnMapReadyCallback {
    /**
     * Set true only at the end of drawPolyLines, after mark exists; onDataChange checks it so
     * animate is never reached while mark is still null.
     */
    private var drawPolyLines = false
    /**
     * Firebase child key for the driver; a null, empty or "0" value turns live tracking off in
     * setListener.
     */
    private var staffId: String? = ""
    /**
     * onMapReady force-unwraps its source and destination coordinates, so a missing extra or field
     * throws there.
     */
    var locFromTo: Locations? = null
    private var mMap: GoogleMap? = null
    private var mapFragment: SupportMapFragment? = null
    var activity: Activity? = null
    private var mark: Marker? = null
    private var thread: Thread? = null
    /**
     * The reference and listener are kept together so onDestroy can detach the listener from the
     * same node.
     */
    private var driverRef: DatabaseReference? = null
    private var driverListener: ValueEventListener? = null
    private lateinit var activityOrderTrackingBinding: ActivityOrderTrackingBinding
    lateinit var generic: LabelManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activityOrderTrackingBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_tracking)
        staffId = intent.getStringExtra("staffId")
        // The cast yields null when the extra is absent, and the failure only shows later in
        // onMapReady.
        locFromTo = intent.getSerializableExtra("location") as Locations?
        generic = LabelManager(activity!!)
        // The toolbar title is looked up by label key in the language stored under "lang_code".
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_order_tracking", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // The fragment is fetched now, but getMapAsync is called only after permission is granted.
        mapFragment = supportFragmentManager.findFragmentById(R.id.mMap) as SupportMapFragment?
        requestPermission()
    }

    private fun requestPermission() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                        // Only when every requested permission is granted; otherwise nothing
                        // further happens and the map never loads.
                        if (multiplePermissionsReport.areAllPermissionsGranted())
                            mapFragment!!.getMapAsync(this@OrderMapViewActivity)
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        // Continues straight to the system dialog without showing a rationale of
                        // its own.
                        token.continuePermissionRequest()
                    }
                }).withErrorListener { Toast.makeText(this@OrderMapViewActivity, generic.getValueForKey("buyerapp_permission_denied", DataHolder.getInstance()!!.getStore(this@OrderMapViewActivity).getString("lang_code")), Toast.LENGTH_LONG).show() }
                .onSameThread()
                .check()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        // This zoom is replaced once the route arrives, since drawPolyLines fits the camera to the
        // route bounds.
        mMap!!.animateCamera(CameraUpdateFactory.zoomTo(16f))
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap!!.setMinZoomPreference(6f)
        mMap!!.setMaxZoomPreference(21f)
        mMap!!.isIndoorEnabled = false
        // The listener is attached before the route is requested, but its updates are ignored
        // until drawPolyLines finishes.
        setListener()
        // Coordinates arrive as strings; a non-numeric value throws NumberFormatException here.
        val source = LatLng(locFromTo?.source?.latitude!!.toDouble(), locFromTo?.source?.longitude!!.toDouble())
        val dest = LatLng(locFromTo?.destination?.latitude!!.toDouble(), locFromTo?.destination?.longitude!!.toDouble())
        getDirections(source, dest)
    }

    fun setListener() {
        // No listener is attached without a usable staff id, so the map then shows only the route.
        if (staffId == null || staffId!!.isEmpty() || staffId.equals("0", ignoreCase = true)) return
        val database = FirebaseDatabase.getInstance()
        // Listens at online_drivers/<staffId> for the driver's lat and lng.
        val myRef = database.reference.child("online_drivers").child(staffId!!)
        driverRef = myRef
        // addValueEventListener returns the listener itself, which is stored for removal in
        // onDestroy.
        driverListener = myRef.addValueEventListener(object : ValueEventListener {
            override  fun onDataChange(
                dataSnapshot: DataSnapshot
            ) {
                if (dataSnapshot.child("lat").value != null && dataSnapshot.child("lng").value != null) {
                    val lat = dataSnapshot.child("lat").value.toString()
                    val lng = dataSnapshot.child("lng").value.toString()
                    println("lat=>$lat lng=>$lng")
                    val loc = LatLng(lat.toDouble(), lng.toDouble())
                    // Positions received before the route and car marker exist are discarded, not
                    // queued.
                    if (drawPolyLines) {
                        animate(loc)
                    }
                }

            }

            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.e("TAG", "Failed to read value. " + error.toException())
            }
        })
    }

    private fun animate(loc: LatLng) {
        // Skips the update while the activity is closing; otherwise moves the car marker along a
        // spherical path to loc and recentres the camera there at zoom 16.5.
        if (isFinishing) return
        runOnUiThread {
            MarkerAnimation.animateMarkerToGB(mark!!, loc, LatLngInterpolator.Spherical())
            mMap!!.animateCamera(CameraUpdateFactory.newCameraPosition(
                    CameraPosition.Builder()
                            .target(loc)
                            .zoom(16.5f)
                            .build()))
        }
    }

    private fun getDirections(origin: LatLng, dest: LatLng) {
        // Request a driving route from the Google Directions API
        val call = WebServiceClient.getGoogleClient().create(APIInterface::class.java).
        getDirections(origin.latitude.toString() + "," + origin.longitude.toString(), dest.latitude.toString() + "," + dest.longitude.toString(), "false", "driving", resources.getString(R.string.google_api))

        call!!.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                Log.d("TAG", "onResponse : " + response.code())
                Log.d("TAG", "onResponse : " + response.isSuccessful)

                // A non-2xx reply returns here, so no route is drawn and driver updates stay
                // ignored.
                if (!response.isSuccessful)
                    return
                // The body is read line by line and joined without separators, which keeps the
                // JSON valid.
                val `in` = response.body()!!.byteStream()

                val isr = InputStreamReader(`in`)
                val br = BufferedReader(isr)
                val sb = StringBuffer()
                try {
                    // Processing data (convert byte array to string)
                    while (true) {
                        val line = br.readLine() ?: break
                        sb.append(line)
                    }
                    val json = sb.toString()
                    br.close()
                    val parserTask = ParserTask()
                    // Parsing is handed to ParserTask so the JSON work runs on a background
                    // thread.
                    parserTask.execute(json)
                } catch (e: IOException) {
                    e.printStackTrace()
                    try { br.close() } catch (ignored: IOException) { }
                }

            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                // On a network failure the exception message is shown as a toast and no route is
                // drawn.
                Toast.makeText(this@OrderMapViewActivity, t.localizedMessage ?: t.toString(), Toast.LENGTH_LONG).show()
            }
        })
    }

    @SuppressLint("StaticFieldLeak")
    private inner class ParserTask : AsyncTask<String, Int, List<List<HashMap<String, String>>>?>() {

        // Parsing the data in non-ui thread
        override fun doInBackground(vararg jsonData: String): List<List<HashMap<String, String>>>? {

            val jObject: JSONObject
            // Stays null if the JSON is malformed or the parser throws, and onPostExecute then
            // returns without drawing.
            var routes: List<List<HashMap<String, String>>>? = null

            try {
                jObject = JSONObject(jsonData[0])
                val parser = DirectionsJSONParser()

                // Starts parsing data
                routes = parser.parse(jObject)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return routes
        }

        // Executes in UI thread, after the parsing process
        override fun onPostExecute(result: List<List<HashMap<String, String>>>?) {
            // Points from every route are added in order into this one list, so several returned
            // routes would be drawn as one joined line.
            val points = ArrayList<LatLng>()

            // Traversing through all the routes
            if (result == null) return
            for (i in result!!.indices) {
                // Fetching i-th route
                val path = result[i]

                // Fetching all the points in i-th route
                for (j in path.indices) {
                    val point = path[j]

                    // Each point map must hold "lat" and "lng" strings; a missing key throws here.
                    val lat = java.lang.Double.parseDouble(point["lat"]!!)
                    val lng = java.lang.Double.parseDouble(point["lng"]!!)
                    val position = LatLng(lat, lng)

                    points.add(position)
                }

            }

            drawPolyLines(points)
        }

    }

    /**
     * Fits the camera to the route, draws the full route in grey, grows a green copy over it, then
     * marks both ends and turns tracking on.
     */
    private fun drawPolyLines(polyLineList: List<LatLng>) {

        val builder = LatLngBounds.Builder()
        for (latLng in polyLineList) {
            builder.include(latLng)
        }
        // LatLngBounds.Builder.build() needs at least one included point. An empty point list
        // returns here without drawing.
        if (polyLineList.isEmpty()) return
        val bounds = builder.build()
        // The second argument is the padding in pixels around the route bounds.
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, 2)
        mMap!!.animateCamera(cu)

        val polyOptions = PolylineOptions()
        polyOptions.color(Color.GRAY)
        polyOptions.width(5f)
        polyOptions.startCap(RoundCap())
        polyOptions.endCap(SquareCap())
        polyOptions.jointType(JointType.ROUND)
        polyOptions.addAll(polyLineList)

        // This grey line holds the whole route and also supplies the points for the growing line.
        val blackPolyline = mMap!!.addPolyline(polyOptions)

        val greyPolyOptions = PolylineOptions()
        greyPolyOptions.width(7f)
        greyPolyOptions.color(Color.parseColor("#499F50"))
        greyPolyOptions.startCap(SquareCap())
        greyPolyOptions.endCap(SquareCap())
        greyPolyOptions.jointType(JointType.ROUND)
        // Starts with no points; the animator below fills it in step by step.
        val greyPolyline = mMap!!.addPolyline(greyPolyOptions)

        // The plain marker sits on the last point, the destination.
        mMap!!.addMarker(MarkerOptions().position(polyLineList[polyLineList.size - 1]))

        // Animating line
        val valueAnimator = ValueAnimator.ofInt(0, 100)
        // The animated value runs linearly from 0 to 100 over two seconds.
        valueAnimator.duration = 2000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener { valueAnimator ->
            val points = blackPolyline.points
            val percentValue = valueAnimator.animatedValue as Int
            val size = points.size
            // Example: with 200 route points and an animated value of 50, endIndex is 100, so the
            // first 100 points show; at 100 all 200 show.
            val endIndex = (size * (percentValue / 100.0f)).toInt()
            val p = points.subList(0, endIndex)
            greyPolyline.points = p

        }
        valueAnimator.start()

        // The car marker starts at the first route point and lies flat on the map; animate moves
        // it later.
        mark = mMap!!.addMarker(MarkerOptions()
                .position(polyLineList[0])
                .flat(true)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car)))

        // Set last so that mark is already assigned when onDataChange first lets an update
        // through.
        drawPolyLines = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops Firebase from calling animate after the activity has been
        // destroyed.
        driverListener?.let { driverRef?.removeEventListener(it) }
        if (thread != null) {
            thread!!.interrupt()
        }
    }
}
