/*
 * Keeps the fragment in its owner's registry only while started; owner must be set before onStart.
 */
package app.core;

public final class RegisteringFragment extends BaseFragment implements RegistrationListener {
    public FragmentOwner owner;

    @Override
    public final void onStart() {
        this.owner.registry.add(this);
    }

    @Override
    public final void onStop() {
        this.owner.registry.remove(this);
    }
}
