// Stand-in for a camera2 quirk class looked up in the quirk registry (camera-camera2 is not served).
package services;

public class Service {
}
