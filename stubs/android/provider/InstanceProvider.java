// Stand-in for Glide's supplier and pool factory: get() supplies an instance, create() builds one.
package provider;

public interface InstanceProvider {
    Object get();

    Object create();
}
