/*
 * Compose body that lists user services in a column. It keeps the users whose getKindOrCategory
 * equals currentUserId, falls back to fallbackUsers when none match, and emits one row per
 * service. Each row holds a box with ServiceItem.content, whose click runs an ActionTask built
 * from the service, onSelect, currentUserId and onEdit, and a delete icon whose click runs a
 * ServiceAction on onDelete; dividers separate the rows. Every node and group start is paired with
 * a composer.end call in nested order, and additions must keep that nesting.
 */
package app.core;

import cfd.trafanet.vpn.data.api.UserService;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

public final class UserListContent implements SuspendFunction2 {
    public final List<UserService> users;
    public final MutableState onEdit;
    public final String currentUserId;
    public final List<UserService> fallbackUsers;
    public final MutableState onDelete;
    public final Integer selectedId;
    public final MutableState onCheck;
    public final SuspendFunction2 onSelect;

    public UserListContent(List<UserService> users, String currentUserId, List<UserService> fallbackUsers,
                           Integer selectedId, SuspendFunction2 onSelect, MutableState onEdit,
                           MutableState onCheck, MutableState onDelete) {
        this.users = users;
        this.currentUserId = currentUserId;
        this.fallbackUsers = fallbackUsers;
        this.selectedId = selectedId;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onCheck = onCheck;
        this.onDelete = onDelete;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // In Compose's changed mask the low two bits equal 2 when no argument changed; if the
        // composer can also skip, the whole body is skipped and the previous output is kept.
        if ((((Number) changedObject).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit2.INSTANCE;
        }
        ModifierCompanion baseModifier = ModifierCompanion.INSTANCE;
        Modifier modifier = ScrollSupport.scroll(androidx.compose.foundation.layout.c.g(androidx.compose.foundation.layout.c.c(baseModifier, 1.0f),
                0.0f, 360, 1), ScrollSupport.rememberState(composer));
        ColumnPolicy columnPolicy = ColumnLayouts.policy(Arrangements.top, Alignments.start, composer, 0);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.currentLocals();
        Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
        UiNode.COMPANION.getClass();
        NodeFactory factory = UiNodeCompanion.factory;
        // Node emission follows a fixed sequence: open a reusable node, create it when inserting
        // or reuse the existing one otherwise, then update the measure policy, locals, key hash
        // and modifier. The final end(true) closes the column node.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        DeviceUtils.update(columnPolicy, composer, UiNodeCompanion.setMeasurePolicy);
        DeviceUtils.update(locals, composer, UiNodeCompanion.setLocals);
        NodeSetter keyHashSetter = UiNodeCompanion.setKeyHash;
        // The key hash is applied only on first insertion or when the remembered value differs,
        // which avoids redundant node updates.
        if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), keyHash)) {
            ComposeUtils.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
        }
        DeviceUtils.update(materialized, composer, UiNodeCompanion.setModifier);
        Iterable iterable = users;
        ArrayList matching = new ArrayList();
        for (Object candidate : iterable) {
            if (((UserService) candidate).getKindOrCategory().equals(currentUserId)) {
                matching.add(candidate);
            }
        }
        // If no user matches, the whole fallback list is shown instead; otherwise only the
        // matching users appear.
        List visible = matching.isEmpty() ? fallbackUsers : matching;
        // This replace group wraps the whole loop and is closed by the first of the two final end
        // calls.
        composer.startReplaceGroup(1807384216);
        int index = 0;
        for (Object item : visible) {
            int nextIndex = index + 1;
            // index only goes negative after an int overflow, which is reported as an error before
            // any row is emitted for it.
            if (index < 0) {
                ArrayUtils.throwIndexOverflow();
                throw null;
            }
            UserService service = (UserService) item;
            int serviceId = service.getUserServiceId();
            // A null selectedId marks no row as current.
            boolean isCurrent = selectedId != null && serviceId == selectedId.intValue();
            // Both ServiceRules.check and a category match with currentUserId are required.
            // Visible rows already passed that match unless the fallback list is shown, so the
            // second test mainly matters for fallback rows.
            boolean isTrialExpired = ServiceRules.check(service) && service.getKindOrCategory().equals(currentUserId);
            VerticalAlignment verticalAlign = Alignments.centerVertically;
            RowPolicy rowPolicy = RowLayouts.policy(Arrangements.start, verticalAlign, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.currentLocals();
            Modifier rowModifier = ModifierMaterializer.materialize(composer, baseModifier);
            UiNode.COMPANION.getClass();
            NodeFactory rowFactory = UiNodeCompanion.factory;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            NodeSetter measureSetter = UiNodeCompanion.setMeasurePolicy;
            DeviceUtils.update(rowPolicy, composer, measureSetter);
            NodeSetter localsSetter = UiNodeCompanion.setLocals;
            DeviceUtils.update(rowLocals, composer, localsSetter);
            NodeSetter rowKeyHashSetter = UiNodeCompanion.setKeyHash;
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), rowKeyHash)) {
                ComposeUtils.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowKeyHashSetter);
            }
            NodeSetter modifierSetter = UiNodeCompanion.setModifier;
            DeviceUtils.update(rowModifier, composer, modifierSetter);
            Modifier weightModifier = RowModifiers.weighted();
            // The box holding the item reuses the row's factory and setters, so it goes through
            // the same create-or-reuse and update steps as the row.
            LayoutPolicy boxPolicy = BoxLayouts.policy(Alignments.topStart, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.currentLocals();
            Modifier boxModifier = ModifierMaterializer.materialize(composer, weightModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(rowFactory);
            } else {
                composer.useNode();
            }
            DeviceUtils.update(boxPolicy, composer, measureSetter);
            DeviceUtils.update(boxLocals, composer, localsSetter);
            if (composer.getInserting() || !Equality.areEqual(composer.rememberedValue(), boxKeyHash)) {
                ComposeUtils.applyKeyHash(boxKeyHash, composer, boxKeyHash, rowKeyHashSetter);
            }
            DeviceUtils.update(boxModifier, composer, modifierSetter);
            // A selected row never shows the warning, even when the flag is set.
            boolean showWarning = isTrialExpired && !isCurrent;
            composer.startReplaceGroup(656045421);
            // The click handler is rebuilt only when service, currentUserId or onSelect change;
            // onEdit is captured when the handler is built and is not a key.
            boolean changed = composer.changed(service) | composer.changed(currentUserId);
            SuspendFunction2 select = onSelect;
            boolean changedAny = changed | composer.changed(select);
            Object remembered = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            // EMPTY is the composer's marker for nothing remembered yet, so the first composition
            // always builds the handler.
            if (changedAny || remembered == empty) {
                remembered = new ActionTask(service, select, currentUserId, onEdit);
                composer.updateRememberedValue(remembered);
            }
            Action onClick = (Action) remembered;
            // end(false) closes the replace group around the remembered handler, and the end(true)
            // below closes the box node.
            composer.end(false);
            ServiceItem.content(service, isCurrent, showWarning, onClick, composer, 0);
            composer.end(true);
            VectorIcon deleteIcon = IconCache.deleteIcon;
            // The delete icon is built once from path commands on a 24 by 24 viewport and cached
            // in a static field, so later rows and compositions reuse the same VectorIcon.
            if (deleteIcon == null) {
                VectorIconBuilder iconBuilder = new VectorIconBuilder("Outlined.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int pathFill = PathDefaults.fillType;
                SolidBrush brush = new SolidBrush(ColorValues.black);
                CompatHelper wr = new CompatHelper(11);
                wr.moveTo(16.0f, 9.0f);
                wr.verticalLineToRelative(10.0f);
                wr.horizontalLineTo(8.0f);
                wr.verticalLineTo(9.0f);
                wr.horizontalLineToRelative(8.0f);
                wr.moveToRelative(-1.5f, -6.0f);
                wr.horizontalLineToRelative(-5.0f);
                wr.lineToRelative(-1.0f, 1.0f);
                wr.horizontalLineTo(5.0f);
                wr.verticalLineToRelative(2.0f);
                wr.horizontalLineToRelative(14.0f);
                wr.verticalLineTo(4.0f);
                wr.horizontalLineToRelative(-3.5f);
                wr.lineToRelative(-1.0f, -1.0f);
                wr.close();
                wr.moveTo(18.0f, 7.0f);
                wr.horizontalLineTo(6.0f);
                wr.verticalLineToRelative(12.0f);
                wr.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                wr.horizontalLineToRelative(8.0f);
                wr.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                wr.verticalLineTo(7.0f);
                wr.close();
                ArrayList pathNodes = (ArrayList) wr.nodes;
                VectorIconBuilder.addPath(iconBuilder, pathNodes, brush);
                deleteIcon = IconCache.deleteIcon = iconBuilder.build();
            }
            long tint = ThemeColors.iconTint();
            Modifier clipped = ClipModifiers.clip(androidx.compose.foundation.layout.c.k(baseModifier, 34), Shapes.circle);
            // The delete control is disabled while ServiceItem.isLoading reports true for onCheck.
            boolean deleteEnabled = !ServiceItem.isLoading(onCheck);
            composer.startReplaceGroup(551317657);
            boolean serviceChanged = composer.changed(service);
            Object rememberedDelete = composer.rememberedValue();
            // The delete handler is keyed only on the service; onDelete is captured when the
            // handler is first built.
            if (serviceChanged || rememberedDelete == empty) {
                rememberedDelete = new ServiceAction(service, onDelete, 1);
                composer.updateRememberedValue(rememberedDelete);
            }
            Action onDeleteClick = (Action) rememberedDelete;
            composer.end(false);
            // The string is the icon's content description for accessibility.
            FlagComposables.icon(deleteIcon,
                    "Удалить", androidx.compose.foundation.layout.a.g(androidx.compose.foundation.a.f(null, clipped, deleteEnabled, onDeleteClick, 6), 7), tint, composer, 48, 0);
            // Closes the row node opened for this service.
            composer.end(true);
            composer.startReplaceGroup(1807442288);
            // A divider follows every row except the last, so three rows give two dividers.
            if (index != ArrayUtils.lastIndex(visible)) {
                VpnScreenComponents.divider(0, composer);
            }
            composer.end(false);
            index = nextIndex;
        }
        // The first end closes the loop's replace group and the second closes the column node.
        composer.end(false);
        composer.end(true);
        return Unit2.INSTANCE;
    }
}
