/*
 * Checks whether a player's open mod menu holds a valid input layout and, if so, consumes it. The
 * layout is a specific item in slot 8, exactly one of one item in slot 0, exactly one of another
 * item in each of slots 1 and 2, slots 3 to 7 empty, and the player's LianGu variable false. When
 * the layout matches, any input stack carrying either of two enchantments is copied into the
 * paired slot 10 to 17, and whatever that slot held is first returned to the player's inventory.
 * Slots 0 to 7 are then cleared, a scoreboard score is zeroed, several player variables are reset
 * and a short effect is applied. The private count helper reads stack sizes from the same menu
 * slots that the main method inspects and writes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder with a single public entry point; everything it touches lives on the entity,
 * its open menu and the level scoreboard.
 */
public class Sanzhuanzhanyigu1Procedure {
	/**
	 * Does nothing unless every guard condition holds. If the entity is not a Player, or its open
	 * menu is not a MenuAccessor, each slot read falls back to ItemStack.EMPTY. The slot 8 item
	 * test then fails, so no slot, score or variable changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed because the first guard term calls getData on the entity before any instanceof
		// test.
		if (entity == null)
			return;
		// Exact-count guard. For example, slot 0 holding the right item with a count of 2 fails
		// the == 1 test, and a stray item in slot 5 fails both its air test and its count == 0
		// test, so the whole method returns without side effects. The LianGu flag is read first,
		// so a player whose flag is true is rejected before any slot is examined. Slot 8 is
		// checked for its item only, not its count, and it is never cleared below.
		if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == false)
				&& ((entity instanceof Player _plrCldSlot38
						&& _plrCldSlot38.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat39
								? _mat39.getSlots().get(8).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUANZHANYIGUGUFANG.get())
				&& (((entity instanceof Player _plrCldSlot60
						&& _plrCldSlot60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat61
								? _mat61.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANSHEXINGU.get())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 0) == 1))
				&& (((entity instanceof Player _plrCldSlot90
						&& _plrCldSlot90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat91
								? _mat91.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANZHANYIGU.get())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 1) == 1))
				&& (((entity instanceof Player _plrCldSlot120
						&& _plrCldSlot120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat121
								? _mat121.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANZHANYIGU.get())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player _plrCldSlot150
						&& _plrCldSlot150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat151
								? _mat151.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 3) == 0))
				&& (((entity instanceof Player _plrCldSlot180
						&& _plrCldSlot180.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat181
								? _mat181.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _plrCldSlot210
						&& _plrCldSlot210.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat211
								? _mat211.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _plrCldSlot240
						&& _plrCldSlot240.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat241
								? _mat241.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plrCldSlot270
						&& _plrCldSlot270.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat271
								? _mat271.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 7) == 0))) {
			// Ingredients bound as ben ming gu or kept on failure are copied to slots 10-17
			if ((((entity instanceof Player _plrCldSlot297
					&& _plrCldSlot297.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat298
							? _mat298.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot356
							&& _plrCldSlot356.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat357
									? _mat357.getSlots().get(0).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// Re-binds the player and menu so the write steps below have typed handles. The
				// enchantment test above already implies this pattern matched, since otherwise it
				// would have read EMPTY.
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat417) {
					// Works from a copy of the slot 0 stack, so the stack placed in slot 10 is a
					// separate instance from the one the clearing step replaces later.
					ItemStack _setstack = (entity instanceof Player _plrCldSlot395
							&& _plrCldSlot395.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat396
									? _mat396.getSlots().get(0).getItem()
									: ItemStack.EMPTY).copy();
					// Forces the copy's size to the current slot count. After the guard this is 1
					// for slots 0 to 2.
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 0));
					// Hands back the previous content of output slot 10 before it is overwritten,
					// so an earlier result is not lost. Vanilla placeItemBackInInventory drops
					// what does not fit into the world near the player.
					_player.getInventory().placeItemBackInInventory(_mat417.getSlots().get(10).getItem().copy());
					// Overwrites slot 10 outright instead of merging, which is why the previous
					// content had to be handed back one line earlier.
					_mat417.getSlots().get(10).set(_setstack);
					// Pushes the changed slots to the client so the open screen shows the move
					// immediately.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Both enchantment keys are resolved with lookupOrThrow and getOrThrow. If
			// veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu is missing from the registry,
			// this throws instead of treating the item as unenchanted. A level of 0 means absent,
			// and any other level qualifies.
			if ((((entity instanceof Player _plrCldSlot457
					&& _plrCldSlot457.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat458
							? _mat458.getSlots().get(1).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot515
							&& _plrCldSlot515.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat516
									? _mat516.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				// Same copy-out pattern as for slot 0, with input slot 1 paired to output slot 11;
				// each pair is handled independently, so any subset of inputs may be copied.
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat576) {
					ItemStack _setstack = (entity instanceof Player _plrCldSlot554
							&& _plrCldSlot554.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat555
									? _mat555.getSlots().get(1).getItem()
									: ItemStack.EMPTY).copy();
					// Slot 1 passed the exactly-one guard, so the copy lands in slot 11 with a
					// count of 1.
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 1));
					// Returns the old slot 11 content to the inventory before the overwrite.
					_player.getInventory().placeItemBackInInventory(_mat576.getSlots().get(11).getItem().copy());
					_mat576.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 2 pairs with output slot 12; the pairing rule is output index equals
			// input index plus 10.
			if ((((entity instanceof Player _plrCldSlot616
					&& _plrCldSlot616.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat617
							? _mat617.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot674
							&& _plrCldSlot674.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat675
									? _mat675.getSlots().get(2).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat735) {
					ItemStack _setstack = (entity instanceof Player _plrCldSlot713
							&& _plrCldSlot713.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat714
									? _mat714.getSlots().get(2).getItem()
									: ItemStack.EMPTY).copy();
					// Slot 2 also passed the exactly-one guard, so this count is 1.
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 2));
					_player.getInventory().placeItemBackInInventory(_mat735.getSlots().get(12).getItem().copy());
					_mat735.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 3 pairs with output slot 13. The guard required this slot to hold air
			// with count 0, and the enchantment test reads that same stack.
			if ((((entity instanceof Player _plrCldSlot775
					&& _plrCldSlot775.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat776
							? _mat776.getSlots().get(3).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot833
							&& _plrCldSlot833.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat834
									? _mat834.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat894) {
					ItemStack _setstack = (entity instanceof Player _plrCldSlot872
							&& _plrCldSlot872.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat873
									? _mat873.getSlots().get(3).getItem()
									: ItemStack.EMPTY).copy();
					// Copies the slot 3 count, which the guard fixed at 0.
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 3));
					_player.getInventory().placeItemBackInInventory(_mat894.getSlots().get(13).getItem().copy());
					_mat894.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 4 pairs with output slot 14, under the same guard-required empty state as
			// slot 3.
			if ((((entity instanceof Player _plrCldSlot934
					&& _plrCldSlot934.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat935
							? _mat935.getSlots().get(4).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot992
							&& _plrCldSlot992.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat993
									? _mat993.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1053) {
					ItemStack _setstack = (entity instanceof Player _plrCldSlot1031
							&& _plrCldSlot1031.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1032
									? _mat1032.getSlots().get(4).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_mat1053.getSlots().get(14).getItem().copy());
					_mat1053.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 5 pairs with output slot 15.
			if ((((entity instanceof Player _plrCldSlot1093
					&& _plrCldSlot1093.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1094
							? _mat1094.getSlots().get(5).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot1151
							&& _plrCldSlot1151.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1152
									? _mat1152.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1212) {
					ItemStack _setstack = (entity instanceof Player _plrCldSlot1190
							&& _plrCldSlot1190.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1191
									? _mat1191.getSlots().get(5).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_mat1212.getSlots().get(15).getItem().copy());
					_mat1212.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 6 pairs with output slot 16.
			if ((((entity instanceof Player _plrCldSlot1252
					&& _plrCldSlot1252.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1253
							? _mat1253.getSlots().get(6).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot1310
							&& _plrCldSlot1310.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1311
									? _mat1311.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1371) {
					ItemStack _setstack = (entity instanceof Player _plrCldSlot1349
							&& _plrCldSlot1349.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1350
									? _mat1350.getSlots().get(6).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_mat1371.getSlots().get(16).getItem().copy());
					_mat1371.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Input slot 7 pairs with output slot 17, the last pair; the clearing step below
			// relies on all eight copy-outs having run first.
			if ((((entity instanceof Player _plrCldSlot1411
					&& _plrCldSlot1411.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1412
							? _mat1412.getSlots().get(7).getItem()
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1)
					|| (((entity instanceof Player _plrCldSlot1469
							&& _plrCldSlot1469.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1470
									? _mat1470.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1)) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1530) {
					ItemStack _setstack = (entity instanceof Player _plrCldSlot1508
							&& _plrCldSlot1508.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1509
									? _mat1509.getSlots().get(7).getItem()
									: ItemStack.EMPTY).copy();
					_setstack.setCount(Sanzhuanzhanyigu1Procedure.getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_mat1530.getSlots().get(17).getItem().copy());
					_mat1530.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Clears the inputs only after every copy-out, because each copy reads its source
			// slot. Running this earlier would leave only empty stacks to copy. Inputs are
			// consumed whether or not any copy took place.
			if (entity instanceof Player _player
					&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat1583) {
				// Slots 0 to 7 are emptied, but slot 8 and outputs 10 to 17 are left as they are.
				_mat1583.getSlots().get(0).set((ItemStack.EMPTY));
				_mat1583.getSlots().get(1).set((ItemStack.EMPTY));
				_mat1583.getSlots().get(2).set((ItemStack.EMPTY));
				_mat1583.getSlots().get(3).set((ItemStack.EMPTY));
				_mat1583.getSlots().get(4).set((ItemStack.EMPTY));
				_mat1583.getSlots().get(5).set((ItemStack.EMPTY));
				_mat1583.getSlots().get(6).set((ItemStack.EMPTY));
				_mat1583.getSlots().get(7).set((ItemStack.EMPTY));
				// A single broadcast covers all eight clears.
				_player.containerMenu.broadcastChanges();
			}
			{
				// The objective is looked up by its literal name and created on first use, so the
				// method works on a level whose scoreboard lacks it.
				Entity _ent = entity;
				Scoreboard _sc = _ent.level().getScoreboard();
				// getObjective returns null when no objective has that name, which triggers the
				// creation branch.
				Objective _so = _sc.getObjective("中途加材料");
				// Creation makes a dummy-criteria objective rendered as an integer, and the
				// literal name also serves as its display text.
				if (_so == null)
					_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"),
							ObjectiveCriteria.RenderType.INTEGER, true, null);
				// The score is keyed by the player's scoreboard name through forNameOnly and set
				// to 0, whatever value it held before.
				_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
			}
			{
				// Resets progress-style counters on the player's attachment. The fixed value 278
				// is written to GuFang each time the layout is accepted.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				_vars.GuFang = 278;
				// Flags the attachment so the changed fields are synchronised instead of staying
				// server-only.
				_vars.markSyncDirty();
			}
			// Applied only on the server side, lasting 2 ticks at amplifier 1, neither ambient nor
			// showing particles.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack size in one slot of the open MenuAccessor menu, or 0 when the entity is
	 * not a player or the menu is another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int slotid) {
		int count = 0;
		// Uses the same pattern match as the guard, so a mismatched menu reads as count 0 rather
		// than throwing.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat) {
			ItemStack stack = _mat.getSlots().get(slotid).getItem();
			// An empty slot normally holds ItemStack.EMPTY, whose count is 0, so this check only
			// matters for a slot that returns null.
			if (stack != null)
				count = stack.getCount();
		}
		// The guard treats 0 as empty, so a non-MenuAccessor menu makes every count test for slots
		// 3 to 7 pass; the item tests still fail for the required slots.
		return count;
	}
}
