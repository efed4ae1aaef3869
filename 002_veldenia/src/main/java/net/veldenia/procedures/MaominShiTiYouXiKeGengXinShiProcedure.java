/*
 * Advances an entity's behaviour by one step per call, keeping all state in its persistent data
 * tag and its PLAYER_VARIABLES attachment. While "毛民工作" is set and slot 36 holds a gufang-tagged
 * item, the cursor maomin_cs sweeps slots 0-35, one slot per call, consuming the sixteen
 * ingredients listed in that item's own inventory and setting maomin_gc_1..16. With all sixteen
 * set, progress under "毛民炼蛊ke" grows each call until it reaches 100. A chance roll then yields the
 * product or hurts the entity, and the cursor, flags and progress reset. Status is mirrored to
 * nearby players, nearby blocks add effects, and a Mob with a target regenerates resources and
 * picks abilities.
 */
package net.veldenia.procedures;

import java.util.Comparator;
import java.util.List;

import net.veldenia.entity.MaominEntity;
import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.init.VeldeniaModParticleTypes;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only the static entry point and one private helper, with no fields, so everything carried
 * from one call to the next lives on the entity itself, either in its persistent tag or in its
 * PLAYER_VARIABLES attachment.
 */
public class MaominShiTiYouXiKeGengXinShiProcedure {
	/**
	 * Expects to be called again and again for the same entity, since ingredient collection moves
	 * one inventory slot per call and progress grows by a small step per call. The x, y, z
	 * arguments centre the particles, the nearby-player search and the call to
	 * GuShiShaZhaoProcedure, while the block scan and all movement use the entity's own position
	 * instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before anything is read; every later step dereferences entity
		// without checking it again.
		if (entity == null)
			return;
		// X, Y and Z count block offsets inside the scan box further down; they must start at 0 so
		// that the loop there visits every position once.
		double Y = 0;
		double X = 0;
		double Z = 0;
		// The 切换 values hold the edge length of the scan box; they are set to 5 just before the
		// scan, so these zeros are never used in a comparison.
		double Y切换 = 0;
		double X切换 = 0;
		double Z切换 = 0;
		// Slot 37 is read through the entity's item-handler capability; when the entity has none,
		// or it is not modifiable, the stack falls back to ItemStack.EMPTY, whose item never
		// equals a mod item, so no effect is given. Only the item type is compared, so the stack's
		// count and components play no part.
		if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
				? _itemHandlerModifiable.getStackInSlot(37).copy()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANSHANGGU.get()) {
			// Regeneration is added only while health is below maximum. For a non-living entity
			// both sides read -1, and -1 < -1 is false, so nothing happens. The 60-tick duration
			// is renewed on every call for as long as the item stays in slot 37 and health stays
			// low.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) < ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) {
				if (entity instanceof LivingEntity _entity) {
					// Effects are added only on the server side; on the client this branch does
					// nothing.
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 0, false, false));
				}
			}
		}
		if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
				? _itemHandlerModifiable.getStackInSlot(37).copy()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANSHANGGU_4.get()) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) < ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) {
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 2, false, false));
				}
			}
		}
		// Highest tier, amplifier 4, which is Regeneration V. The same slot 37 is read again
		// further down for the refining catalysts, which are a different set of items.
		if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
				? _itemHandlerModifiable.getStackInSlot(37).copy()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.LIANSHANGGU_5.get()) {
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) < ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1))) {
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.REGENERATION, 60, 4, false, false));
				}
			}
		}
		// The whole crafting routine is gated by this boolean. When the key is missing from the
		// tag it reads as false, and the status falls through to "毛民状态:空闲" at the bottom.
		if (entity.getPersistentData().getBoolean("毛民工作")) {
			// Slot 36 must carry the veldenia:gufang tag. Its own inventory supplies the recipe
			// that getItemStackFromItemStackSlot reads.
			if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
					? _itemHandlerModifiable.getStackInSlot(36).copy()
					: ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("veldenia:gufang")))) {
				// While "毛民炼蛊" is false, ingredients are still being collected. It is set to true
				// only once all sixteen flags are set, which stops further consumption until a
				// finished run clears it again.
				if (entity.getPersistentData().getBoolean("毛民炼蛊") == false) {
					// each recipe entry is checked against the inventory slot currently indexed by maomin_cs and consumed once
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_1) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 1).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 1).getCount()) {
						// A leftover above zero keeps the reduced stack; an exact match (5 - 5 =
						// 0) takes the else branch and empties the slot. The test is strict, so a
						// stack with a count of 0 is never written back.
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 1).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								// The slot is copied rather than edited in place; its count is
								// then set and the copy written back with setStackInSlot, so the
								// handler sees the change.
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								// New count = current count minus required count, e.g. 5 - 3 = 2.
								// Both counts are read again here and give the same values the
								// match test saw, since nothing writes in between.
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 1).getCount());
								// The index is cast from the double maomin_cs; it stays within
								// 0-35 because the cursor step below wraps after 35 and a finished
								// run resets it to 0.
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								// An exact match leaves nothing, so the slot gets an air stack,
								// which counts as empty whatever count is set on it on the next
								// line.
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							// Setting maomin_gc_1 stops this entry from being consumed again on
							// later calls, even when the cursor comes back round to a matching
							// slot. Every change to the variables in this procedure is followed by
							// markSyncDirty, as here.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_1 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 2 runs the same test against recipe slot 2. The entries are tested one
					// after another on the same cursor slot, and each one reads the slot afresh.
					// So if two entries name the same item, both can be taken from one stack in a
					// single call: a stack of 6, with entries needing 2 and 3, ends at 1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_2) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 2).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 2).getCount()) {
						// Leftover for entry 2; for example 64 in the slot with 16 required leaves
						// 48, which is written back below.
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 2).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								// Same copy-then-set pattern as entry 1; only the recipe slot
								// index differs in this block.
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 2).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Entry 2 is done. Flags are only cleared together, after a finished
							// run.
							_vars.maomin_gc_2 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 3 against recipe slot 3. If the cursor slot holds fewer than required,
					// e.g. 2 of 4, nothing is taken and the flag stays false. The entry is tried
					// again whenever the cursor reaches a slot, so one ingredient is never
					// gathered from several part stacks; a single slot has to hold the full
					// amount.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_3) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 3).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 3).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 3).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 3).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Entry 3 is done; it is skipped from here until the reset after
							// completion.
							_vars.maomin_gc_3 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 4 against recipe slot 4. The cursor moves only once per call, so a
					// matching stack placed in the inventory is reached within one full sweep of
					// 36 calls.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_4) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 4).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 4).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 4).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 4).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_4 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 5 against recipe slot 5. If the slot 36 item is swapped during
					// collection, later entries are compared with the new recipe, while flags
					// already set stay set.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_5) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 5).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 5).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 5).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 5).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_5 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 6 against recipe slot 6. Item identity is the only test of type, so
					// two stacks of the same item with different components count as the same
					// ingredient.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_6) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 6).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 6).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 6).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 6).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_6 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 7 against recipe slot 7, with the same consume-or-clear rule as entry
					// 1.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_7) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 7).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 7).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 7).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 7).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_7 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 8 against recipe slot 8; its flag maomin_gc_8 is one of the sixteen
					// that all have to be true before refining starts.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_8) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 8).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 8).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 8).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 8).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_8 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 9 against recipe slot 9. Example of an exact count: the cursor slot
					// holds 9 of the item and the recipe asks for 9, so the difference is 0 and
					// the else branch empties the slot.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_9) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 9).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 9).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 9).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 9).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_9 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 10 against recipe slot 10.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_10) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 10).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 10).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 10).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 10).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_10 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 11 against recipe slot 11.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_11) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 11).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 11).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 11).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 11).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_11 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 12 against recipe slot 12.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_12) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 12).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 12).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 12).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 12).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_12 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 13 against recipe slot 13.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_13) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 13).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 13).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 13).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 13).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_13 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 14 against recipe slot 14.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_14) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 14).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 14).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 14).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 14).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_14 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 15 against recipe slot 15.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_15) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 15).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 15).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 15).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 15).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_15 = true;
							_vars.markSyncDirty();
						}
					}
					// Entry 16 against recipe slot 16, the last ingredient index. Recipe slot 0 is
					// never consumed; it is read only as the product at completion, so in the
					// recipe item slots 1-16 are ingredients and slot 0 is the result.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_16) == false
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getItem() == getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 16).getItem()
							&& (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
									: ItemStack.EMPTY).getCount() >= getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
											? _itemHandlerModifiable.getStackInSlot(36).copy()
											: ItemStack.EMPTY), 16).getCount()) {
						if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
								? _itemHandlerModifiable.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
								: ItemStack.EMPTY).getCount()
								- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
										? _itemHandlerModifiable.getStackInSlot(36).copy()
										: ItemStack.EMPTY), 16).getCount() > 0) {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).copy();
								_setstack.setCount((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
										? _itemHandlerModifiable_.getStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs)).copy()
										: ItemStack.EMPTY).getCount()
										- getItemStackFromItemStackSlot((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
												? _itemHandlerModifiable_.getStackInSlot(36).copy()
												: ItemStack.EMPTY), 16).getCount());
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						} else {
							if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
								ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
								_setstack.setCount(1);
								_itemHandlerModifiable.setStackInSlot((int) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs), _setstack);
							}
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.maomin_gc_16 = true;
							_vars.markSyncDirty();
						}
					}
					// advance to the next inventory slot, wrapping after slot 35
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs) < 35) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// The cursor steps by one: 34 becomes 35, and on the next call 35 is
							// not below 35, so it goes back to 0. Each of slots 0-35 is thus
							// visited once per 36 calls. The step happens whether or not any entry
							// matched.
							_vars.maomin_cs = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_cs) + 1;
							_vars.markSyncDirty();
						}
					} else {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Wraps back to the first inventory slot.
							_vars.maomin_cs = 0;
							_vars.markSyncDirty();
						}
					}
				}
				// Refining runs only when all sixteen flags are true. This is checked on every
				// call, not only on the call that set the last flag, so everything inside repeats
				// each call until the run completes and the flags are cleared.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_1) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_2) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_3) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_4) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_5) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_6) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_7) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_8) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_9) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_10) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_11) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_12) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_13) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_14) == true
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_15) == true && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).maomin_gc_16) == true) {
					// Marking refining as started makes the collection block above skip on later
					// calls, so the cursor stays where it stopped until the reset.
					entity.getPersistentData().putBoolean("毛民炼蛊", true);
					// This status string is copied later in the call to nearby players with the
					// same id.
					entity.getPersistentData().putString("毛民状态", "毛民状态:炼蛊中");
					// Slowness with amplifier 100 for 60 ticks, renewed on every call, holds the
					// entity in place for the whole run; it wears off about 60 ticks after the run
					// ends.
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 100, false, false));
					}
					// Only a MaominEntity gets the animation change; other entities skip it.
					if (entity instanceof MaominEntity _datEntSetS)
						_datEntSetS.setAnimation("idle");
					// Five particles of each type around the call position, spread 1, 1, 1 and
					// then 0.5, 1, 0.5, at speed 0.5. sendParticles exists only on ServerLevel, so
					// nothing is sent from the client side.
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.ZY.get(), x, y, z, 5, 1, 1, 1, 0.5);
					if (world instanceof ServerLevel _level)
						_level.sendParticles(VeldeniaModParticleTypes.Y_ZHUANLIZII.get(), x, y, z, 5, 0.5, 1, 0.5, 0.5);
					// A catalyst in slot 37 gives LIAN_GU_JIA_SU with amplifier 2 and is then
					// removed. Duration = (int)(2000 × zhoudao_shijian_baifenbi ×
					// (ZHOUDAOSHIJIANBAIFENBIBUFF amplifier + 1) + zhoudao_shijian +
					// ZHOUDAOSHIJIANBUFF amplifier × 10), where a missing effect counts as 0.
					// Example: factor 1.0, the first buff at amplifier 1, zhoudao_shijian 100 and
					// the second buff at amplifier 3 give 2000 × 1 × 2 + 100 + 30 = 4130 ticks.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN.get()) {
						if (entity instanceof LivingEntity _entity) {
							if (!_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU,
										(int) (2000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
												* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
												+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0))
														* 10),
										2, false, false));
						}
						// The catalyst is used up on the call that applies it, so it counts once
						// per item even though this block runs on every call.
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// Second catalyst tier: the same formula with 4000 as the base; with factor
					// 1.0 and no buffs that gives 4000 ticks.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_2.get()) {
						if (entity instanceof LivingEntity _entity) {
							if (!_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU,
										(int) (4000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
												* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
												+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0))
														* 10),
										2, false, false));
						}
						// Cleared after use, as for the first tier.
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// The third tier uses 60000 as the base: factor 0.5 and no buffs give 30000
					// ticks. The amplifier stays 2 for all three tiers, so they differ only in
					// duration.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.CUN_GUANG_YIN_3.get()) {
						if (entity instanceof LivingEntity _entity) {
							if (!_entity.level().isClientSide())
								_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU,
										(int) (60000 * (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian_baifenbi)
												* (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBAIFENBIBUFF).getAmplifier()
														: 0) + 1)
												+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhoudao_shijian)
												+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF))
														? _livEnt.getEffect(VeldeniaModMobEffects.ZHOUDAOSHIJIANBUFF).getAmplifier()
														: 0))
														* 10),
										2, false, false));
						}
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// SHENGLIAN_GU items set LianGuChengGongLv, which adds 0.01 per point to the
					// success chance at completion; this tier sets 5, i.e. +0.05. The value is
					// assigned, not added, so a later item replaces an earlier one rather than
					// stacking with it.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU.get()) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuChengGongLv = 5;
							_vars.markSyncDirty();
						}
						// The item is consumed, so the value is set once per item.
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// Tier 2 sets 10, adding 0.10 to the success chance.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU_2.get()) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuChengGongLv = 10;
							_vars.markSyncDirty();
						}
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// Tier 3 sets 15, adding 0.15.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU_3.get()) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuChengGongLv = 15;
							_vars.markSyncDirty();
						}
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// Tier 4 sets 20, adding 0.20.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU_4.get()) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuChengGongLv = 20;
							_vars.markSyncDirty();
						}
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// Tier 5 sets 25, adding 0.25.
					if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
							? _itemHandlerModifiable.getStackInSlot(37).copy()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHENGLIAN_GU_5.get()) {
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuChengGongLv = 25;
							_vars.markSyncDirty();
						}
						if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
							ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
							_setstack.setCount(1);
							_itemHandlerModifiable.setStackInSlot(37, _setstack);
						}
					}
					// Progress grows each call by 0.05 + liupai_liandao × 0.01 + LIAN_GU_JIA_SU
					// amplifier × 0.1. Example: liupai_liandao 10 and amplifier 2 give 0.05 + 0.10
					// + 0.20 = 0.35 per call, so 100 is reached after about 286 calls; with
					// neither, 0.05 per call needs 2000 calls. An effect added by the block scan
					// further down first counts on the next call.
					entity.getPersistentData().putDouble("毛民炼蛊ke",
							entity.getPersistentData().getDouble("毛民炼蛊ke") + 0.05 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.01
									+ (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.LIAN_GU_JIA_SU)) ? _livEnt
											.getEffect(VeldeniaModMobEffects.LIAN_GU_JIA_SU).getAmplifier() : 0))
											* 0.1);
					// Completion comes at 100 or more; the last step can go past 100, and the
					// excess is dropped because progress is reset to 0 below.
					if ((entity.getPersistentData().getDouble("毛民炼蛊ke")) >= 100) {
						// Success when a roll in [0, 1) is at most 0.6 + liupai_liandao × 0.005 +
						// LianGuChengGongLv × 0.01. Example: liupai_liandao 20 and
						// LianGuChengGongLv 15 give 0.6 + 0.1 + 0.15 = 0.85. Once the sum reaches
						// 1, every run succeeds.
						if (Math.random() <= 0.6 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) * 0.005
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv) * 0.01) {
							// put the product into the first empty output slot (38-46), otherwise drop it
							if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(38).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									// The product is a copy of recipe slot 0 with its count forced
									// to 1, whatever count the recipe stores.
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									// Only one output slot is written per completion, even if
									// later ones are also empty.
									_itemHandlerModifiable.setStackInSlot(38, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(39).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								// Slot 38 is taken, so slot 39 is tried, and so on. A taken slot
								// is skipped even when it already holds the same product, so
								// outputs never stack into one another.
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(39, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(40).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								// Third output slot, reached only when 38 and 39 both hold
								// something.
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(40, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(41).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(41, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(42).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(42, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(43).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(43, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(44).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(44, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(45).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(45, _setstack);
								}
							} else if ((entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
									? _itemHandlerModifiable.getStackInSlot(46).copy()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
								if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
									ItemStack _setstack = getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable_
													? _itemHandlerModifiable_.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0).copy();
									_setstack.setCount(1);
									_itemHandlerModifiable.setStackInSlot(46, _setstack);
								}
							} else {
								// With all nine output slots full, the product is dropped one
								// block above the entity. This stack is recipe slot 0 as the
								// helper returns it, without the count set to 1, so it keeps the
								// count stored in the recipe. On the client side nothing is
								// dropped.
								if (world instanceof ServerLevel _level) {
									ItemEntity entityToSpawn = new ItemEntity(_level, (entity.getX()), entity.getY() + 1, (entity.getZ()), getItemStackFromItemStackSlot(
											(entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandlerModifiable
													? _itemHandlerModifiable.getStackInSlot(36).copy()
													: ItemStack.EMPTY),
											0));
									// The dropped item cannot be picked up for 10 ticks.
									entityToSpawn.setPickUpDelay(10);
									_level.addFreshEntity(entityToSpawn);
								}
							}
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// A success adds 2 to liupai_liandao, which improves every later
								// run: +0.02 progress per call and +0.01 success chance for each
								// success.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao) + 2;
								_vars.markSyncDirty();
							}
						} else {
							// On failure the entity takes 50 damage and then a fifth of its
							// maximum health, e.g. 20 for a maximum of 100. The source has the
							// player-attack damage type but no attacking entity. Whether the
							// second hit lands right after the first is decided by
							// LivingEntity.hurt's handling of recent damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)), (float) 50);
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.PLAYER_ATTACK)),
									(float) (((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) / 5d));
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Both outcomes reset the cursor to slot 0, so the next collection
							// sweep starts from the beginning.
							_vars.maomin_cs = 0;
							_vars.markSyncDirty();
						}
						// Progress and the refining flag are cleared, so the next call goes back
						// to collecting and the slowness stops being renewed.
						entity.getPersistentData().putDouble("毛民炼蛊ke", 0);
						entity.getPersistentData().putBoolean("毛民炼蛊", false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// All sixteen flags are cleared together. The ingredients were removed
							// during collection, so a failed run keeps none of them.
							// LianGuChengGongLv is not among the values reset here.
							_vars.maomin_gc_1 = false;
							_vars.maomin_gc_2 = false;
							_vars.maomin_gc_3 = false;
							_vars.maomin_gc_4 = false;
							_vars.maomin_gc_5 = false;
							_vars.maomin_gc_6 = false;
							_vars.maomin_gc_7 = false;
							_vars.maomin_gc_8 = false;
							_vars.maomin_gc_9 = false;
							_vars.maomin_gc_10 = false;
							_vars.maomin_gc_11 = false;
							_vars.maomin_gc_12 = false;
							_vars.maomin_gc_13 = false;
							_vars.maomin_gc_14 = false;
							_vars.maomin_gc_15 = false;
							_vars.maomin_gc_16 = false;
							_vars.markSyncDirty();
						}
					}
				} else {
					// Reached while some ingredient flag is still false, that is, while collection
					// is still in progress.
					entity.getPersistentData().putString("毛民状态", "毛民状态:蛊材不足");
				}
			} else {
				// Slot 36 is empty or its item lacks the veldenia:gufang tag, so no collection or
				// progress happens and the cursor does not move.
				entity.getPersistentData().putString("毛民状态", "毛民状态:没有蛊方");
			}
		} else {
			// The status is set, but flags, cursor and progress are left as they are, so an
			// unfinished run picks up where it stopped when "毛民工作" is set again.
			entity.getPersistentData().putString("毛民状态", "毛民状态:空闲");
		}
		{
			// The search box is centred on the x, y, z arguments and inflated by 5 each way,
			// making it 10 blocks on a side.
			Vec3 _center = new Vec3(x, y, z);
			// Sorting by squared distance does not change the result here, since every matching
			// player receives the same values.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Only players are updated; other entities in the box are skipped.
				if (entityiterator instanceof Player) {
					// Ids are compared as doubles from the two persistent tags. A missing key
					// reads as 0, so an entity with no id matches every nearby player that also
					// has none.
					if (entityiterator.getPersistentData().getDouble("毛民id") == entity.getPersistentData().getDouble("毛民id")) {
						// Status and progress are both copied; after a completed run the copied
						// progress is the 0 written earlier in this call.
						entityiterator.getPersistentData().putString("毛民状态", entity.getPersistentData().getString("毛民状态"));
						entityiterator.getPersistentData().putDouble("毛民炼蛊ke", entity.getPersistentData().getDouble("毛民炼蛊ke"));
					}
				}
			}
		}
		// The scan box is 5 blocks along each axis, so 5 × 5 × 5 = 125 positions are looked at per
		// call.
		X切换 = 5;
		Y切换 = 5;
		Z切换 = 5;
		// scan a 5x5x5 box around the entity for refining furnaces
		while (Z < Z切换) {
			// Position = entity coordinate − 2.5 + offset, with offsets 0-4, floored by
			// BlockPos.containing. Example: entity x 10.3 gives 7.8, 8.8, 9.8, 10.8 and 11.8, i.e.
			// blocks 7 to 11. A TONGLIANQINGLU block gives LIAN_GU_JIA_SU at amplifier 1 and
			// LIANGUCHENGGONGLVTISHENGLU at amplifier 5 for 60 ticks, renewed on every call while
			// the block stays in range.
			if ((world.getBlockState(BlockPos.containing(entity.getX() - X切换 / 2d + X, entity.getY() - Y切换 / 2d + Y, entity.getZ() - Z切换 / 2d + Z))).getBlock() == VeldeniaModBlocks.TONGLIANQINGLU.get()) {
				// Only a MaominEntity receives the block effects; any other entity runs the scan
				// without result.
				if (entity instanceof MaominEntity) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, 60, 1, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENGLU, 60, 5, false, false));
					}
				}
			}
			// TIELIANCHILU gives the same two effects at amplifiers 2 and 10.
			if ((world.getBlockState(BlockPos.containing(entity.getX() - X切换 / 2d + X, entity.getY() - Y切换 / 2d + Y, entity.getZ() - Z切换 / 2d + Z))).getBlock() == VeldeniaModBlocks.TIELIANCHILU.get()) {
				if (entity instanceof MaominEntity) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, 60, 2, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENGLU, 60, 10, false, false));
					}
				}
			}
			// YINLIANBAILU gives amplifiers 3 and 15.
			if ((world.getBlockState(BlockPos.containing(entity.getX() - X切换 / 2d + X, entity.getY() - Y切换 / 2d + Y, entity.getZ() - Z切换 / 2d + Z))).getBlock() == VeldeniaModBlocks.YINLIANBAILU.get()) {
				if (entity instanceof MaominEntity) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, 60, 3, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENGLU, 60, 15, false, false));
					}
				}
			}
			// JINLIANHUANGLU gives amplifiers 4 and 20.
			if ((world.getBlockState(BlockPos.containing(entity.getX() - X切换 / 2d + X, entity.getY() - Y切换 / 2d + Y, entity.getZ() - Z切换 / 2d + Z))).getBlock() == VeldeniaModBlocks.JINLIANHUANGLU.get()) {
				if (entity instanceof MaominEntity) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, 60, 4, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENGLU, 60, 20, false, false));
					}
				}
			}
			// JINGLIANZHILU gives amplifiers 5 and 25. With several matching blocks in range, each
			// one adds its effects in scan order, and LivingEntity.addEffect decides how instances
			// with different amplifiers combine.
			if ((world.getBlockState(BlockPos.containing(entity.getX() - X切换 / 2d + X, entity.getY() - Y切换 / 2d + Y, entity.getZ() - Z切换 / 2d + Z))).getBlock() == VeldeniaModBlocks.JINGLIANZHILU.get()) {
				if (entity instanceof MaominEntity) {
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_JIA_SU, 60, 5, false, false));
					}
					if (entity instanceof LivingEntity _entity) {
						if (!_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIANGUCHENGGONGLVTISHENGLU, 60, 25, false, false));
					}
				}
			}
			// Offsets advance like an odometer: X first, then Y, then Z. Example: from X 4, Y 4, Z
			// 0 the step gives X 5, so Y becomes 5, which moves Z to 1 and zeroes X and Y. The
			// loop ends when Z reaches 5. The == tests hold because the counters only ever hold
			// whole numbers.
			X += 1;
			if (X == X切换) {
				Y += 1;
				X = 0;
				if (Y == Y切换) {
					Z += 1;
					Y = 0;
					X = 0;
				}
			}
		}
		// Everything below runs only for a Mob whose target is set; other entities, and mobs
		// without a target, stop here.
		if (((entity instanceof Mob _mobEnt) ? _mobEnt.getTarget() : null) != null) {
			// zhenyuan regenerates by a step set by the band of zuida_zhenyuan: [200, 400) adds
			// 0.005, [400, 600) 0.025, [600, 800) 0.075 and [800, 999] 0.15 per call, while below
			// the maximum. Values under 200, or above 999, fall outside every band and regenerate
			// nothing. The last step can go past the maximum by up to one increment.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) >= 200) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) < 400)) {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) + 0.005;
						_vars.markSyncDirty();
					}
				}
			} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) >= 400) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) < 600)) {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Second band: five times the first band's step.
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) + 0.025;
						_vars.markSyncDirty();
					}
				}
			} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) >= 600) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) < 800)) {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) + 0.075;
						_vars.markSyncDirty();
					}
				}
			} else if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) >= 800) && ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan) <= 999)) {
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_zhenyuan)) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.zhenyuan = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhenyuan) + 0.15;
						_vars.markSyncDirty();
					}
				}
			}
			// jingli regenerates 0.05 per call up to zuida_jingli, and can end up to one step
			// above it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_jingli)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.jingli = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).jingli) + 0.05;
					_vars.markSyncDirty();
				}
			}
			// niantou regenerates 0.1 per call while under niantou_zhida.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou_zhida)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.niantou = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).niantou) + 0.1;
					_vars.markSyncDirty();
				}
			}
			// hunpo is clamped down to its maximum before the resistance logic below uses it.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) > (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
					_vars.markSyncDirty();
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// The resistance cap is recomputed on every call as a tenth of zuida_hunpo, e.g.
				// 300 gives 30.
				_vars.hunpo_kangxing_shangxian = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo) * 0.1;
				_vars.markSyncDirty();
			}
			// Negative resistance is raised to 0 before it regrows.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing) < 0) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo_kangxing = 0;
					_vars.markSyncDirty();
				}
			}
			// Resistance regrows 0.1 per call while below the cap; e.g. from 29.95 one step
			// reaches 30.05, just past the cap.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo_kangxing = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing) + 0.1;
					_vars.markSyncDirty();
				}
			}
			// hunpo regrows by 0.01 per call only once resistance is above the cap. Because of the
			// clamp above, hunpo − 0.01 is always below the maximum here, so it can end at most
			// 0.01 over, and the clamp pulls it back on the next call. Resistance exactly equal to
			// the cap keeps this branch shut.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing) > (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo_kangxing_shangxian)
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo - 0.01) < (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo)) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) + 0.01;
					_vars.markSyncDirty();
				}
			}
			// At zero hunpo or less the entity is removed on the server, and hunpo is then
			// refilled to its maximum in the attachment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo) <= 0) {
				if (!entity.level().isClientSide())
					entity.discard();
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo);
					_vars.markSyncDirty();
				}
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// daohen_zong is recomputed from scratch on each call as the sum of the listed
				// fields, so a value written to it elsewhere is replaced here whenever this branch
				// runs.
				_vars.daohen_zong = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yudao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhoudao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_rendao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_tiandao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_qidao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_nudao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhidao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_xingdao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_zhendao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).dahen_liandao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingxuedao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mudao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shuidao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yandao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_tudao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_fengdao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_guangdao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_andao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yingdao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lvdao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_lidao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_shidao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huadao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_toudao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yundao2) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_leidao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xindao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yindao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_gudao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xudao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jindao2) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_hundao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_jiandao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_daodao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dandao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_xuedao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_dudao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_huandao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_yuedao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_mengdao)
						+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bingdao) + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).daohen_bianhuadao);
				_vars.markSyncDirty();
			}
			// The melee counter counts up while the entity is not in melee mode; it is compared
			// with 60 further down.
			if (!((entity.getPersistentData().getBoolean("近战")) == true)) {
				{
					double _setval = (entity.getPersistentData().getDouble("近战CD")) + 1;
					entity.getPersistentData().putDouble("近战CD", _setval);
				}
			}
			// All ability cooldowns count down only while the entity lacks CHENMO. The ability and
			// movement logic below is nested in this block, so CHENMO stops those too. Counters
			// are not floored and keep falling below 0 while unused.
			if (((entity instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(VeldeniaModMobEffects.CHENMO))) == false) {
				{
					double _setval = (entity.getPersistentData().getDouble("蛊虫CD")) - 1;
					entity.getPersistentData().putDouble("蛊虫CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("治疗蛊虫CD")) - 1;
					entity.getPersistentData().putDouble("治疗蛊虫CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("蛊虫1CD")) - 1;
					entity.getPersistentData().putDouble("蛊虫1CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("蛊虫2CD")) - 1;
					entity.getPersistentData().putDouble("蛊虫2CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("蛊虫3CD")) - 1;
					entity.getPersistentData().putDouble("蛊虫3CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("蛊虫4CD")) - 1;
					entity.getPersistentData().putDouble("蛊虫4CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("蛊虫5CD")) - 1;
					entity.getPersistentData().putDouble("蛊虫5CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("蛊虫6CD")) - 1;
					entity.getPersistentData().putDouble("蛊虫6CD", _setval);
				}
				{
					double _setval = (entity.getPersistentData().getDouble("杀招CD")) - 1;
					entity.getPersistentData().putDouble("杀招CD", _setval);
				}
				// Ranged mode starts when any of slots 1-4 is at or below 0; the entity must also
				// lack CHENMO and have a target.
				if (((entity.getPersistentData().getDouble("蛊虫1CD")) <= 0 || (entity.getPersistentData().getDouble("蛊虫2CD")) <= 0
						|| (entity.getPersistentData().getDouble("蛊虫3CD")) <= 0 || (entity.getPersistentData().getDouble("蛊虫4CD")) <= 0)
						&& ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) == false
						&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) != null)) {
					// Using a ranged ability leaves melee mode.
					entity.getPersistentData().putBoolean("近战", false);
					// The shared cooldown allows one of abilities 1-4 per call, in the fixed order
					// 1, 2, 3, 4 set by the else-if chain, and then blocks all four for 20 calls.
					if ((entity.getPersistentData().getDouble("蛊虫CD")) <= 0) {
						if ((entity.getPersistentData().getDouble("蛊虫1CD")) <= 0) {
							// The entity faces a point one block above the target's feet before
							// casting.
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, (new Vec3((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX()), (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() + 1),
									(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ()))));
							// The index passed is 0-3 for slots 1-4 and 4 or 5 for the two healing
							// slots below.
							GuShiGuChong1Procedure.execute(entity, 0);
							{
								// The ability's own cooldown is rolled again as a whole number
								// from 200 to 1000 inclusive, using a fresh RandomSource.
								double _setval = Mth.nextInt(RandomSource.create(), 200, 1000);
								entity.getPersistentData().putDouble("蛊虫1CD", _setval);
							}
							{
								double _setval = 20;
								// A shared cooldown of 20 follows any cast.
								entity.getPersistentData().putDouble("蛊虫CD", _setval);
							}
							// Cast animation, applied only to a MaominEntity.
							if (entity instanceof MaominEntity _datEntSetS)
								_datEntSetS.setAnimation("jingong");
						} else if ((entity.getPersistentData().getDouble("蛊虫2CD")) <= 0) {
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, (new Vec3((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX()), (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() + 1),
									(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ()))));
							GuShiGuChong1Procedure.execute(entity, 1);
							{
								double _setval = Mth.nextInt(RandomSource.create(), 200, 1000);
								entity.getPersistentData().putDouble("蛊虫2CD", _setval);
							}
							{
								double _setval = 20;
								entity.getPersistentData().putDouble("蛊虫CD", _setval);
							}
							if (entity instanceof MaominEntity _datEntSetS)
								_datEntSetS.setAnimation("jingong");
						} else if ((entity.getPersistentData().getDouble("蛊虫3CD")) <= 0) {
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, (new Vec3((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX()), (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() + 1),
									(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ()))));
							GuShiGuChong1Procedure.execute(entity, 2);
							{
								double _setval = Mth.nextInt(RandomSource.create(), 200, 1000);
								entity.getPersistentData().putDouble("蛊虫3CD", _setval);
							}
							{
								double _setval = 20;
								entity.getPersistentData().putDouble("蛊虫CD", _setval);
							}
							if (entity instanceof MaominEntity _datEntSetS)
								_datEntSetS.setAnimation("jingong");
						} else if ((entity.getPersistentData().getDouble("蛊虫4CD")) <= 0) {
							entity.lookAt(EntityAnchorArgument.Anchor.EYES, (new Vec3((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX()), (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() + 1),
									(((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ()))));
							GuShiGuChong1Procedure.execute(entity, 3);
							{
								double _setval = Mth.nextInt(RandomSource.create(), 200, 1000);
								entity.getPersistentData().putDouble("蛊虫4CD", _setval);
							}
							{
								double _setval = 20;
								entity.getPersistentData().putDouble("蛊虫CD", _setval);
							}
							if (entity instanceof MaominEntity _datEntSetS)
								_datEntSetS.setAnimation("jingong");
						}
					}
					// The special attack has its own cooldown and ignores the shared one, so it
					// can fire in the same call as a slot ability; its cooldown is then rolled
					// from 1500 to 1800.
					if ((entity.getPersistentData().getDouble("杀招CD")) <= 0) {
						GuShiShaZhaoProcedure.execute(world, x, y, z, entity);
						{
							double _setval = Mth.nextInt(RandomSource.create(), 1500, 1800);
							entity.getPersistentData().putDouble("杀招CD", _setval);
						}
						if (entity instanceof MaominEntity _datEntSetS)
							_datEntSetS.setAnimation("jingong");
					}
				}
				// Healing is considered when its gate is at or below 0 and the entity has health
				// left.
				if ((entity.getPersistentData().getDouble("治疗蛊虫CD")) <= 0 && ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) > 0) {
					// Chance = |health ÷ max health − 1|, the missing share of health: at 30 of
					// 100 that is 0.7, and at full health it is 0.
					if (Math.random() <= Math.abs(((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) / ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) - 1)) {
						if (((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(VeldeniaModMobEffects.CHENMO))) == false) {
							// Slot 5, index 4, casts when its cooldown is at or below 0.
							if ((entity.getPersistentData().getDouble("蛊虫5CD")) <= 0) {
								GuShiGuChong1Procedure.execute(entity, 4);
								{
									double _setval = Mth.nextInt(RandomSource.create(), 2000, 3000);
									entity.getPersistentData().putDouble("蛊虫5CD", _setval);
								}
								{
									// The healing gate of 100 blocks the next healing roll for 100
									// calls.
									double _setval = 100;
									entity.getPersistentData().putDouble("治疗蛊虫CD", _setval);
								}
							}
							// Slot 6, index 5, casts once its cooldown is at or below 20, so it
							// can fire up to 20 calls before its counter reaches zero. Both slots
							// can cast in the same call, each setting a cooldown of 2000-3000 and
							// a healing gate of 100.
							if ((entity.getPersistentData().getDouble("蛊虫6CD")) <= 20) {
								GuShiGuChong1Procedure.execute(entity, 5);
								{
									double _setval = Mth.nextInt(RandomSource.create(), 2000, 3000);
									entity.getPersistentData().putDouble("蛊虫6CD", _setval);
								}
								{
									double _setval = 100;
									entity.getPersistentData().putDouble("治疗蛊虫CD", _setval);
								}
							}
						}
					}
				}
				// Melee is considered only while all four ranged slots are cooling down.
				if ((entity.getPersistentData().getDouble("蛊虫1CD")) > 0 && (entity.getPersistentData().getDouble("蛊虫2CD")) > 0 && (entity.getPersistentData().getDouble("蛊虫3CD")) > 0
						&& (entity.getPersistentData().getDouble("蛊虫4CD")) > 0) {
					// At half health or more, melee mode turns on once 近战CD reaches 60, and the
					// counter resets; below half health, melee mode is turned off.
					if (((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1)) >= ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) * 0.5) {
						if ((entity.getPersistentData().getDouble("近战CD")) >= 60) {
							entity.getPersistentData().putBoolean("近战", true);
							{
								double _setval = 0;
								entity.getPersistentData().putDouble("近战CD", _setval);
							}
						}
					} else {
						entity.getPersistentData().putBoolean("近战", false);
					}
				}
				// In melee mode, a target more than 2 blocks away on any axis makes the entity
				// move toward it: horizontal velocity is 5% of the offset and vertical velocity is
				// −0.1. Example: an offset of (10, 0, −4) gives (0.5, −0.1, −0.2).
				// setDeltaMovement replaces the current velocity rather than adding to it.
				if ((entity.getPersistentData().getBoolean("近战")) == true) {
					if (((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) == null)) == false) {
						if ((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX() - entity.getX()) > 2 || (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX() - entity.getX()) < -2
								|| (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() - entity.getY()) > 2
								|| (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() - entity.getY()) < -2
								|| (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ() - entity.getZ()) > 2
								|| (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ() - entity.getZ()) < -2) {
							{
								Vec3 _vec = new Vec3(((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX() - entity.getX())) * 0.05, (-0.1), ((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ() - entity.getZ())) * 0.05);
								entity.setDeltaMovement(_vec);
							}
						}
					}
				} else if (!((entity.getPersistentData().getBoolean("近战")) == true)) {
					if (((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)) == null)) == false) {
						if ((((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX() - entity.getX()) < 8 && (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX() - entity.getX()) > -8
								&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() - entity.getY()) < 8
								&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getY() - entity.getY()) > -8
								&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ() - entity.getZ()) < 8
								&& (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ() - entity.getZ()) > -8) {
							{
								Vec3 _vec = new Vec3((entity.getX() - (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getX())) * 0.05, (-0.1), ((entity.getZ() - (((entity instanceof Mob _mobEnt ? _mobEnt.getTarget() : null)).getZ()))) * 0.05);
								entity.setDeltaMovement(_vec);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads one slot from the item-handler capability of the given stack itself, which is how the
	 * recipe item holds its product and ingredients. It returns a copy, so callers change only
	 * their own stack, and it returns EMPTY when the item has no handler, which makes every recipe
	 * lookup read as empty.
	 */
	private static ItemStack getItemStackFromItemStackSlot(ItemStack itemstack, int sltid) {
		IItemHandler itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null)
			return itemHandler.getStackInSlot(sltid).copy();
		return ItemStack.EMPTY;
	}
}
