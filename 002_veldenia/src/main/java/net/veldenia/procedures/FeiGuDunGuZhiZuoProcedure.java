/*
 * Runs one crafting step on the player's open menu, but only while the player's LianGu flag is
 * off. It first checks a fixed layout across slots 0 to 8, then consumes the inputs. Slot 8 must
 * hold FEI_GU_DUN_GU_GU_FANG. Slots 0, 1 and 2 must each hold exactly one YU_GU_GU, SHUI_KE_GU and
 * LUO_XUAN_GU_QIANG_GU, and slots 3 to 7 must be empty. On a match, inputs that carry either of
 * two keep enchantments are copied to slots 10 to 17 and slots 0 to 7 are cleared. A scoreboard
 * score and three player variables are then reset and a brief LGKE effect is applied. Slot reads
 * and writes reach the menu only when the entity is a Player whose containerMenu is a
 * VeldeniaModMenus.MenuAccessor; otherwise reads see empty stacks and writes are skipped.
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
 * Holds no state: execute is the entry point and getAmountInGUISlot is its only helper, so every
 * call reads the menu afresh.
 */
public class FeiGuDunGuZhiZuoProcedure {
	/**
	 * Returns nothing; all results are side effects on the open menu, the player's inventory, the
	 * scoreboard and the player's attached data. world is used only to look up the enchantment
	 * registry, while entity supplies everything else.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any slot, score or variable is read or touched.
		if (entity == null)
			return;
		// While LianGu is true the whole step is skipped, with no slot reads and no changes. This
		// method never sets LianGu itself, so whatever turns it on or off lies outside this code.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// The layout test, joined by short-circuit &&. If slot 8 fails, no other slot is read.
			// Each read falls back to ItemStack.EMPTY when the open menu is not a MenuAccessor, so
			// a player with some other screen open fails at slot 8. Inputs must match both item
			// and count, so slot 0 holding two YU_GU_GU fails because getAmountInGUISlot returns
			// 2, not 1. Empty slots must read as air with count 0. Slot 8 is matched by item
			// alone, so any count there passes.
			if (((((((((((entity instanceof Player _onPlayer
					&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(8).getItem()
							: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FEI_GU_DUN_GU_GU_FANG.get())
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(0).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.YU_GU_GU.get()
							&& getAmountInGUISlot(entity, 0) == 1))
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(1).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHUI_KE_GU.get()
							&& getAmountInGUISlot(entity, 1) == 1))
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(2).getItem()
									: ItemStack.EMPTY)).getItem() == VeldeniaModItems.LUO_XUAN_GU_QIANG_GU.get()
							&& getAmountInGUISlot(entity, 2) == 1))
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(3).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 3) == 0))
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(5).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(6).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 6) == 0))
					&& (((entity instanceof Player _onPlayer
							&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
									? _menu.getSlots().get(7).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
							&& getAmountInGUISlot(entity, 7) == 0)) {
				// Items carrying either ben_ming_gu or lian_gu_shi_bao_liu at any level above zero
				// are kept by copying them into an output slot. Input slot n goes to slot n + 10,
				// so 0 goes to 10 and 7 goes to 17. Both lookups throw if the enchantment is
				// missing from the registry. These copies are made before slots 0 to 7 are emptied
				// below. In the other order these checks would read empty stacks, which carry no
				// enchantments, and the kept items would be lost.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(0).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						// The copy keeps the stack written to slot 10 a separate object from the
						// one that slot 0 drops when it is cleared further down.
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(0).getItem()
										: ItemStack.EMPTY))).copy();
						// Sets the copy's count to slot 0's current count, which the layout test
						// has already fixed at 1 for this slot.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 already holds is handed back to the player's inventory
						// before it is overwritten, so a stack kept by an earlier craft is not
						// lost. If slot 10 is empty, an empty copy is passed and nothing is added.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
							// Writing through the Slot, not the inventory, puts the kept stack
							// into the menu's output position.
							_menu.getSlots().get(10).set(_setstack);
						}
					}
					// The broadcast after each kept slot sends that slot's new contents to the
					// client at once, rather than waiting for the final broadcast.
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				// Slot 1 maps to output 11 under the same either-enchantment rule. Each input is
				// checked on its own, so two enchanted inputs fill two separate outputs and an
				// unenchanted one leaves its output untouched.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(1).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						// Separate copy of slot 1's stack, for the same reason as the slot 0 copy.
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(1).getItem()
										: ItemStack.EMPTY))).copy();
						// The count again comes from the slot itself, which the layout test fixed
						// at 1 for slot 1.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Any stack already in output 11 is returned to the inventory before
							// the kept copy takes its place.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
							_menu.getSlots().get(11).set(_setstack);
						}
					}
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				// Slot 2 to output 12. With short-circuit ||, the second enchantment lookup runs
				// only when the first finds level zero.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(2).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(2).getItem()
										: ItemStack.EMPTY))).copy();
						// Count taken from slot 2, which holds exactly one item on this path.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Output 12's previous contents go back to the player before being
							// replaced.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
							_menu.getSlots().get(12).set(_setstack);
						}
					}
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				// Slots 3 to 7 follow the same pattern, mapping to outputs 13 to 17 by adding ten
				// to the index.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(3).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(3).getItem()
										: ItemStack.EMPTY))).copy();
						// The kept count equals whatever getAmountInGUISlot reports for slot 3 at
						// this moment.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Output 13's old stack goes back to the inventory first.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
							_menu.getSlots().get(13).set(_setstack);
						}
					}
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				// Slot 4 to output 14, same rule.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(4).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(4).getItem()
										: ItemStack.EMPTY))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Output 14's old stack goes back to the inventory first.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
							_menu.getSlots().get(14).set(_setstack);
						}
					}
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				// Slot 5 to output 15, same rule.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(5).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(5).getItem()
										: ItemStack.EMPTY))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Output 15's old stack goes back to the inventory first.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
							_menu.getSlots().get(15).set(_setstack);
						}
					}
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				// Slot 6 to output 16, same rule.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(6).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(6).getItem()
										: ItemStack.EMPTY))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Output 16's old stack goes back to the inventory first.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
							_menu.getSlots().get(16).set(_setstack);
						}
					}
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				// Slot 7 to output 17, the last of the eight keep checks. It runs before the
				// clears below.
				if ((((entity instanceof Player _onPlayer
						&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
								? _menu.getSlots().get(7).getItem()
								: ItemStack.EMPTY))
						.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
						|| (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY))
								.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT))
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
												ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
					{
						ItemStack _setstack = (((entity instanceof Player _onPlayer
								&& _onPlayer.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
										? _menu.getSlots().get(7).getItem()
										: ItemStack.EMPTY))).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							// Output 17's old stack goes back to the inventory first.
							_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
							_menu.getSlots().get(17).set(_setstack);
						}
					}
					if (entity instanceof Player _player)
						_player.containerMenu.broadcastChanges();
				}
				{
					// Inputs 0 to 7 are emptied only after every output copy is in place. Slot 8
					// is left as it is.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
					// Each clear re-checks the menu type on its own. If the menu is not a
					// MenuAccessor, every clear is skipped without error.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
				}
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
				}
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
				}
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
				}
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
				}
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
				}
				{
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
				}
				// One broadcast covers all eight clears above.
				if (entity instanceof Player _player)
					_player.containerMenu.broadcastChanges();
				// Reset the player's mid-craft material score, creating the objective if needed
				{
					// The score work is done for any entity that passed the checks, not only
					// through the menu cast, because scoreboard names exist on every entity.
					Entity _ent = entity;
					Scoreboard _sc = _ent.level().getScoreboard();
					// Looks the objective up by its fixed name. The same string is used as both
					// the name and the display text when the objective is created.
					Objective _so = _sc.getObjective("\u4e2d\u9014\u52a0\u6750\u6599");
					// The objective is created only when it is missing, as a dummy integer
					// objective, so later calls reuse the one made here.
					if (_so == null)
						_so = _sc.addObjective("\u4e2d\u9014\u52a0\u6750\u6599", ObjectiveCriteria.DUMMY,
								Component.literal("\u4e2d\u9014\u52a0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					// The score is keyed by the entity's scoreboard name. getOrCreatePlayerScore
					// adds an entry if there is none, so the value ends at 0 either way.
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
				}
				// LianGuJinDu, lg_ke and GuFang live on the player's attached data. Each write is
				// followed by markSyncDirty, so every change is flagged for syncing.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = 0;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// GuFang is set to the fixed value 116, overwriting whatever it held before.
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = 116;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
				// The effect is added only on the server side. It lasts 2 ticks at amplifier 1,
				// with ambient and visible both false.
				if (entity instanceof LivingEntity _entity) {
					if (!_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when the entity is not a Player with
	 * a MenuAccessor menu open. For example, if slot 3 is empty, it returns 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// The null guard covers a slot that yields no stack at all. An empty stack still
			// reaches getCount, which gives 0 for an empty ItemStack.
			if (stack != null)
				return stack.getCount();
		}
		// 0 is the shared result for both the wrong-menu case and a null stack, so callers cannot
		// tell these apart from a truly empty slot.
		return 0;
	}
}
