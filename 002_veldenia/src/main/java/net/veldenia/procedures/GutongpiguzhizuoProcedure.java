/*
 * Runs a fixed crafting step inside a custom container menu the player has open, reading and
 * writing its slots through VeldeniaModMenus.MenuAccessor. execute first checks an exact recipe
 * layout across slots 0–8, gated by the player's LianGu attachment flag, and acts only when every
 * slot matches. It then copies any input stack carrying either of two mod enchantments into output
 * slot 10–17, empties slots 0–7, zeroes two scoreboard objectives for the player, resets fields in
 * the PLAYER_VARIABLES attachment and applies a short LGKE effect. getAmountInGUISlot is the
 * shared helper that reads stack counts, returning 0 whenever the player or menu is not as
 * expected.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Stateless holder for the procedure; each call works only on the world and entity it is given.
 */
public class GutongpiguzhizuoProcedure {
	/**
	 * Expects the player's custom menu to be open already; world is used only to look up the
	 * enchantment registry, and entity must be the player whose menu and attachment change. A
	 * non-player entity, or a player with some other menu open, makes every slot read return an
	 * empty stack, so the recipe check fails and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored before any attachment or slot is read.
		if (entity == null)
			return;
		// The whole recipe test is one short-circuit chain: slot 8 must hold GUTONGPIGUGUFANG,
		// slots 0 and 1 exactly one TONG_PI_GU_SAN_ZHUAN each, slot 2 exactly 64 copper ingots,
		// and slots 3–7 must be air with count 0. While LianGu is true, the slot 8 read is
		// replaced by an empty stack, which cannot match, so nothing happens until that flag is
		// false. Counts are compared for equality, so 2 items in slot 0 or 63 ingots in slot 2
		// fail. Slot 8's count is not checked, and slot 8 is left as it is.
		if ((!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu)
				? (entity instanceof Player _plrSlotItem7
						&& _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont7
								? _slotsCont7.getSlots().get(8).getItem()
								: ItemStack.EMPTY)
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUTONGPIGUGUFANG.get()
				&& (((entity instanceof Player _plrSlotItem11
						&& _plrSlotItem11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont11
								? _slotsCont11.getSlots().get(0).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()
						&& (getAmountInGUISlot(entity, 0)) == 1)
				&& (((entity instanceof Player _plrSlotItem14
						&& _plrSlotItem14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont14
								? _slotsCont14.getSlots().get(1).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()
						&& (getAmountInGUISlot(entity, 1)) == 1)
				&& (((entity instanceof Player _plrSlotItem17
						&& _plrSlotItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont17
								? _slotsCont17.getSlots().get(2).getItem()
								: ItemStack.EMPTY)).getItem() == Items.COPPER_INGOT
						&& (getAmountInGUISlot(entity, 2)) == 64)
				&& (((entity instanceof Player _plrSlotItem20
						&& _plrSlotItem20.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont20
								? _slotsCont20.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 3)) == 0)
				&& (((entity instanceof Player _plrSlotItem23
						&& _plrSlotItem23.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont23
								? _slotsCont23.getSlots().get(4).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 4)) == 0)
				&& (((entity instanceof Player _plrSlotItem26
						&& _plrSlotItem26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont26
								? _slotsCont26.getSlots().get(5).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 5)) == 0)
				&& (((entity instanceof Player _plrSlotItem29
						&& _plrSlotItem29.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont29
								? _slotsCont29.getSlots().get(6).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 6)) == 0)
				&& (((entity instanceof Player _plrSlotItem32
						&& _plrSlotItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont32
								? _slotsCont32.getSlots().get(7).getItem()
								: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
						&& (getAmountInGUISlot(entity, 7)) == 0)) {
			// Each of the eight blocks below handles one input slot i from 0 to 7. If that stack
			// has a non-zero level of veldenia:ben_ming_gu or veldenia:lian_gu_shi_bao_liu, it is
			// kept by copying it to output slot i + 10; stacks without either enchantment are
			// consumed when the inputs are cleared afterward. getOrThrow throws if either
			// enchantment key is not in the registry, so both must be registered for this code to
			// run.
			if ((((entity instanceof Player _plrSlotItem37
					&& _plrSlotItem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont37
							? _slotsCont37.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem41
							&& _plrSlotItem41.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont41
									? _slotsCont41.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				// Re-checks the player and menu so the slot list can be written; this holds here
				// because the recipe check already required the same menu.
				if (entity instanceof Player _pl13 && _pl13.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					// Takes a copy so the stack placed in slot 10 is a separate instance from the
					// one in slot 0, which is about to be replaced by an empty stack.
					ItemStack slotItem10 = ((entity instanceof Player _plrSlotItem49
							&& _plrSlotItem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont49
									? _slotsCont49.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).copy();
					// Sets the copy's count from the live slot. After the recipe check this is 1
					// for slots 0 and 1 and 64 for slot 2.
					slotItem10.setCount(getAmountInGUISlot(entity, 0));
					// Output slots sit ten above their inputs, so slot 0 maps to 10 and slot 7 to
					// 17.
					var _sltid = 10;
					// This replaces whatever is already in the target slot; nothing is merged, and
					// an item left in slots 10–17 goes to the player's inventory first.
					_pl13.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					// Slot.set replaces the stack and marks the slot changed; it does not run the
					// slot's placement check.
					menu.getSlots().get(_sltid).set(slotItem10);
					// Sends the updated menu contents to the client so the GUI shows the moved
					// item.
					_pl13.containerMenu.broadcastChanges();
				}
			}
			// Same test as for slot 0, applied to slot 1; a matching stack goes to slot 11.
			if ((((entity instanceof Player _plrSlotItem45
					&& _plrSlotItem45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont45
							? _slotsCont45.getSlots().get(1).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem49
							&& _plrSlotItem49.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont49
									? _slotsCont49.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				if (entity instanceof Player _pl26 && _pl26.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack slotItem25 = ((entity instanceof Player _plrSlotItem57
							&& _plrSlotItem57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont57
									? _slotsCont57.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).copy();
					slotItem25.setCount(getAmountInGUISlot(entity, 1));
					var _sltid = 11;
					_pl26.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					menu.getSlots().get(_sltid).set(slotItem25);
					_pl26.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 holds the 64 copper ingots, so an enchanted stack here is copied whole, count
			// 64, into slot 12.
			if ((((entity instanceof Player _plrSlotItem53
					&& _plrSlotItem53.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont53
							? _slotsCont53.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem57
							&& _plrSlotItem57.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont57
									? _slotsCont57.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				if (entity instanceof Player _pl39 && _pl39.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack slotItem38 = ((entity instanceof Player _plrSlotItem65
							&& _plrSlotItem65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont65
									? _slotsCont65.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).copy();
					slotItem38.setCount(getAmountInGUISlot(entity, 2));
					var _sltid = 12;
					_pl39.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					menu.getSlots().get(_sltid).set(slotItem38);
					_pl39.containerMenu.broadcastChanges();
				}
			}
			// Slots 3 to 7 follow the same pattern, mapping to outputs 13 to 17.
			if ((((entity instanceof Player _plrSlotItem61
					&& _plrSlotItem61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont61
							? _slotsCont61.getSlots().get(3).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem65
							&& _plrSlotItem65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont65
									? _slotsCont65.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				if (entity instanceof Player _pl52 && _pl52.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack slotItem51 = ((entity instanceof Player _plrSlotItem73
							&& _plrSlotItem73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont73
									? _slotsCont73.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).copy();
					slotItem51.setCount(getAmountInGUISlot(entity, 3));
					var _sltid = 13;
					_pl52.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					menu.getSlots().get(_sltid).set(slotItem51);
					_pl52.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrSlotItem69
					&& _plrSlotItem69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont69
							? _slotsCont69.getSlots().get(4).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem73
							&& _plrSlotItem73.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont73
									? _slotsCont73.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				if (entity instanceof Player _pl65 && _pl65.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack slotItem64 = ((entity instanceof Player _plrSlotItem81
							&& _plrSlotItem81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont81
									? _slotsCont81.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).copy();
					slotItem64.setCount(getAmountInGUISlot(entity, 4));
					var _sltid = 14;
					_pl65.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					menu.getSlots().get(_sltid).set(slotItem64);
					_pl65.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrSlotItem77
					&& _plrSlotItem77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont77
							? _slotsCont77.getSlots().get(5).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem81
							&& _plrSlotItem81.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont81
									? _slotsCont81.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				if (entity instanceof Player _pl78 && _pl78.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack slotItem77 = ((entity instanceof Player _plrSlotItem89
							&& _plrSlotItem89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont89
									? _slotsCont89.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).copy();
					slotItem77.setCount(getAmountInGUISlot(entity, 5));
					var _sltid = 15;
					_pl78.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					menu.getSlots().get(_sltid).set(slotItem77);
					_pl78.containerMenu.broadcastChanges();
				}
			}
			if ((((entity instanceof Player _plrSlotItem85
					&& _plrSlotItem85.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont85
							? _slotsCont85.getSlots().get(6).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem89
							&& _plrSlotItem89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont89
									? _slotsCont89.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				if (entity instanceof Player _pl91 && _pl91.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack slotItem90 = ((entity instanceof Player _plrSlotItem97
							&& _plrSlotItem97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont97
									? _slotsCont97.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).copy();
					slotItem90.setCount(getAmountInGUISlot(entity, 6));
					var _sltid = 16;
					_pl91.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					menu.getSlots().get(_sltid).set(slotItem90);
					_pl91.containerMenu.broadcastChanges();
				}
			}
			// Last input, slot 7, maps to slot 17, the highest output slot used.
			if ((((entity instanceof Player _plrSlotItem93
					&& _plrSlotItem93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont93
							? _slotsCont93.getSlots().get(7).getItem()
							: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
									.lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
					|| (((entity instanceof Player _plrSlotItem97
							&& _plrSlotItem97.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont97
									? _slotsCont97.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess()
											.lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
											: 0) == 1) {
				if (entity instanceof Player _pl104
						&& _pl104.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
					ItemStack slotItem103 = ((entity instanceof Player _plrSlotItem105
							&& _plrSlotItem105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotsCont105
									? _slotsCont105.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).copy();
					slotItem103.setCount(getAmountInGUISlot(entity, 7));
					var _sltid = 17;
					_pl104.getInventory().placeItemBackInInventory(menu.getSlots().get(_sltid).getItem().copy());
					menu.getSlots().get(_sltid).set(slotItem103);
					_pl104.containerMenu.broadcastChanges();
				}
			}
			if (entity instanceof Player _playerHasEnch
					&& _playerHasEnch.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
				// Clears the eight input slots only after every copy above has been taken, because
				// those copies read these same slots. If the order were reversed, nothing would be
				// left to keep. Slot 8 is not touched here.
				menu.getSlots().get(0).set(ItemStack.EMPTY);
				menu.getSlots().get(1).set(ItemStack.EMPTY);
				menu.getSlots().get(2).set(ItemStack.EMPTY);
				menu.getSlots().get(3).set(ItemStack.EMPTY);
				menu.getSlots().get(4).set(ItemStack.EMPTY);
				menu.getSlots().get(5).set(ItemStack.EMPTY);
				menu.getSlots().get(6).set(ItemStack.EMPTY);
				menu.getSlots().get(7).set(ItemStack.EMPTY);
				(_playerHasEnch.containerMenu).broadcastChanges();
			}
			{
				Entity _ent = entity;
				Scoreboard _scoreboard = _ent.level().getScoreboard();
				// Resets the player's score in the first of two dummy objectives. If the
				// scoreboard lacks the objective, it is created first so the score write never
				// targets a null objective.
				Objective _objective = _scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u65991");
				// A missing objective is created with dummy criteria and a display name equal to
				// its internal name. It is shown as a plain integer, with automatic display
				// updates on and no custom number format.
				if (_objective == null)
					_objective = _scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u65991", ObjectiveCriteria.DUMMY,
							Component.literal("\u4e2d\u9014\u52a0\u6750\u65991"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				// The score holder is built from the entity's scoreboard name, so the score is
				// keyed by that name rather than by the entity object; set(0) overwrites any
				// earlier value.
				_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
						_objective).set(0);
			}
			{
				Entity _ent = entity;
				Scoreboard _scoreboard = _ent.level().getScoreboard();
				// Same reset for the second objective, whose name differs from the first only in
				// its final digit.
				Objective _objective = _scoreboard.getObjective("\u4e2d\u9014\u52a0\u6750\u65992");
				if (_objective == null)
					_objective = _scoreboard.addObjective("\u4e2d\u9014\u52a0\u6750\u65992", ObjectiveCriteria.DUMMY,
							Component.literal("\u4e2d\u9014\u52a0\u6750\u65992"), ObjectiveCriteria.RenderType.INTEGER, true,
							null);
				_scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()),
						_objective).set(0);
			}
			{
				// Each write below sets one PLAYER_VARIABLES field and then calls markSyncDirty on
				// that attachment; LianGuJinDu and lg_ke go back to 0.
				final double _vval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _vval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				final double _vval = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _vval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			{
				// Unlike the two fields above, GuFang is set to the fixed value 179 rather than
				// reset to 0.
				final double _vval = 179;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _vval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			// Applies LGKE only on the server side. The instance lasts 2 ticks at amplifier 1,
			// which is level II, with its ambient and visibility flags both false.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open MenuAccessor menu. It returns 0
	 * when the entity is not a player, when the menu is some other type, or when the slot holds
	 * null. An empty slot gives 0 through the stack's own count, which is what lets the recipe
	 * check demand count 0 in slots 3–7. An index outside the slot list is not guarded, and
	 * List.get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack _setstack = _menu.getSlots().get(sltid).getItem();
			// The double negation reduces to a plain null test, so a null stack reads as 0 items.
			if (!((_setstack == null) == false)) {
				return 0;
			}
			return _setstack.getCount();
		}
		return 0;
	}

}
