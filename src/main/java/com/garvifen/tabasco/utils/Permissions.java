/*
 * Static helpers that check and, if needed, request Android runtime permissions: location plus
 * storage for a fragment, location alone or storage alone for an activity. Each returns true only
 * when the platform is older than Marshmallow or every permission in its set is already granted;
 * otherwise it starts an asynchronous request and returns false. When the system says a rationale
 * should be shown for any of the permissions, a SweetAlertDialog explains the need first and
 * requests only if the user confirms; otherwise the request is made at once. The outcome arrives
 * later in onRequestPermissionsResult with the request code used.
 */
package com.garvifen.tabasco.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class Permissions{

    /**
     * The fragment must be attached, since every check goes through getActivity(). Requesting
     * through the fragment delivers the result to the fragment's own onRequestPermissionsResult,
     * with code 100 after the dialog or 89 for a direct request.
     */
    public static boolean CheckPerssionGPSIO(Fragment fragment) {

        // Before Marshmallow, permissions are granted at install time, so there is nothing to
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // All four must be granted; for example, with both location permissions granted but write
        // storage denied, the chain fails and the request path runs.
        if (fragment.getActivity().checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                fragment.getActivity().checkSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                fragment.getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                fragment.getActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {

            // A rationale is suggested once the user has denied a permission without asking not to
            // be asked again, so one such permission among the four is enough to show the
            // explanation first.
            if (fragment.getActivity().shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) ||
                    fragment.getActivity().shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION) ||
                    fragment.getActivity().shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE) ||
                    fragment.getActivity().shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {

                new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Permisos GPS y I/O desactivados")
                        .setContentText("Debe aceptar los permisos para el correcto funcionamiento de la aplicación")
                        .setConfirmClickListener(
                                sDialog -> {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        fragment.requestPermissions(new String[]{
                                                ACCESS_COARSE_LOCATION,
                                                ACCESS_FINE_LOCATION,READ_EXTERNAL_STORAGE,
                                                WRITE_EXTERNAL_STORAGE},100);
                                    }
                                })
                        .setCancelButton("Cancel", sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation()).show();



            } else {

                fragment.requestPermissions(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION,READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 89);

            }
        }
        // False means not granted yet, not refused: the caller has to wait for the result callback
        // before using location or storage.
        return false;

    }

    /**
     * Same flow limited to the two location permissions, requested through the activity so results
     * reach its onRequestPermissionsResult; the code is 100 after the dialog and 89 otherwise.
     */
    public static boolean CheckPermissionGPS(Activity activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if (activity.checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                activity.checkSelfPermission(ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ) {
            return true;
        } else {
            if (activity.shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION) ||
                    activity.shouldShowRequestPermissionRationale(ACCESS_COARSE_LOCATION)) {

                new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Permisos GPS desactivados")
                        .setContentText("Debe aceptar los permisos para el correcto funcionamiento de la aplicación")
                        .setConfirmClickListener(
                                sDialog -> {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        activity.requestPermissions(new String[]{
                                                ACCESS_COARSE_LOCATION,
                                                ACCESS_FINE_LOCATION},100);
                                    }
                                })
                        .setCancelButton("Cancel", sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                        .show();


            }
            else {

                activity.requestPermissions(new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, 89);

            }
        }
        return false;
    }

    /**
     * Same flow for the two storage permissions. The direct request uses code 90 instead of 89, so
     * a callback can tell it apart from a direct location request, while the dialog path shares
     * code 100 with the other methods.
     */
    public static boolean CheckPermissionIO(Activity activity) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        if ( activity.checkSelfPermission(READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                activity.checkSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            if ( activity.shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE) ||
                    activity.shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {

                new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("Permisos I/O desactivados")
                        .setContentText("Debe aceptar los permisos para el correcto funcionamiento de la aplicación")
                        .setConfirmClickListener(
                                sDialog -> {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        activity.requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},100);
                                    }
                                })
                        .setCancelButton("Cancel", sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                        .show();

            } else {

                activity.requestPermissions(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, 90);

            }
        }
        return false;

    }

}
